/*
 * Starts driving navigation to a point in one of two ways. The first is an external map app,
 * through an ACTION_VIEW intent whose URI is bound to that app's package. The second is AMap's
 * route screen inside this app. isAvilible checks whether a package is installed, which matters
 * because each external intent targets exactly one package.
 */
package com.velvarel.gangbo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;

/**
 * 导航：百度地图、高德地图或应用内导航。Coordinates are AMap's (GCJ-02).
 */
public class NavigationUtil {

    public NavigationUtil() {
    }

    /**
     * 判断应用是否安装
     */
    public boolean isAvilible(Context context, String packageName) {
        try {
            // The lookup succeeds only for an installed package; NameNotFoundException turns into
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void skipToBaiduNavi(Activity activity, double lat, double lng) {
        // Because the intent is bound to one package, startActivity throws
        // ActivityNotFoundException when that package is not installed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination="
                + lat + "," + lng + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName()))
                .setPackage("com.baidu.BaiduMap"));
    }

    public void skipToGaodeNavi(Activity activity, double lat, double lng) {
        // Same pattern for the other package, with latitude and longitude written into the URI as
        // plain decimals.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + activity.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2"))
                .setPackage("com.autonavi.minimap"));
    }

    /**
     * 应用内导航：从当前位置（SP lat/lon）到终点
     */
    public void skipToAPPNavi(Activity activity, double lat, double lng, String address) {
        Poi start = null;
        // The start point is the position last saved in SP under "lat" and "lon". "lon" is read
        // only when "lat" exists, and with no saved "lat" the start stays null.
        if (SP.getString(activity, "lat") != null) {
            start = new Poi("我的位置", new LatLng(Double.valueOf(SP.getString(activity, "lat")),
                    Double.valueOf(SP.getString(activity, "lon"))), "");
        }
        Poi end = new Poi(address, new LatLng(lat, lng), "");
        // The activity receives navigation callbacks only if it implements INaviInfoCallback;
        // otherwise null is passed.
        AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER),
                activity instanceof INaviInfoCallback ? (INaviInfoCallback) activity : null);
    }
}
