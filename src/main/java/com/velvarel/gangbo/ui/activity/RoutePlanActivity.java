/*
 * Lets the user choose a start and an end point, then opens RoutePlanResultActivity with both. A
 * one-time location fix supplies the city for the search screen and a "my location" Tip that
 * serves as the default start. Both points are picked on SearchPoiActivity, told apart by request
 * codes 0 and 1, and returned as the "data" Tip extra. The start button is enabled only when both
 * points exist and their names differ.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class RoutePlanActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AMapLocationListener {
    @Bind(R.id.title)
    TitleBar titleBar;
    @Bind(R.id.tv_startpos)
    TextView tv_startpos;
    @Bind(R.id.tv_endpos)
    TextView tv_endpos;
    @Bind(R.id.btn_start)
    Button btn_start;
    @Bind(R.id.tv_setting)
    TextView tv_setting;
    /**
     * startTip and endTip hold the chosen points. locaTip holds the latest successful fix and is
     * null until then.
     */
    private Tip startTip, endTip, locaTip;
    private AMapLocationClient mlocationClient;
    /**
     * City from the last successful fix, passed to the search screen; it is null before the first
     * fix.
     */
    private String city;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_route_plan;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("路线规划");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        startLocation();
    }

    @Override
    protected void initEvent() {
        tv_startpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 marks the start search, and onActivityResult uses it to decide
                // which Tip the result fills.
                startActivityForResult(new Intent(RoutePlanActivity.this, SearchPoiActivity.class).putExtra("city", city), 0);
            }
        });
        tv_endpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(RoutePlanActivity.this, SearchPoiActivity.class).putExtra("city", city), 1);
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the start is still the location placeholder, the current locaTip is
                // swapped in, so the newest fix is sent.
                if (startTip.getName().equals("我的位置")) {
                    startTip = locaTip;
                }
                // Nothing opens until both ends exist. The two Tips go to the result screen as
                // parcelable extras.
                if (startTip == null || endTip == null) {
                    return;
                }
                Intent intent = new Intent(RoutePlanActivity.this, RoutePlanResultActivity.class);
                intent.putExtra("startTip", startTip);
                intent.putExtra("endTip", endTip);
                startActivity(intent);
            }
        });
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RoutePlanActivity.this, RouteSettingActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picked point replaces the start, even a location-based default. The label
                // changes only when the Tip has a name.
                startTip = data.getParcelableExtra("data");
                if (startTip != null && startTip.getName() != null) {
                    tv_startpos.setText(startTip.getName());
                }
                // Both request codes use the same button rule: enabled only with both points set
                // and with different names. Picking the same place for start and end keeps the
                // button disabled.
                if (startTip != null && endTip != null&& !startTip.getName().equals(endTip.getName())) {
                    btn_start.setEnabled(true);
                } else {
                    btn_start.setEnabled(false);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                endTip = data.getParcelableExtra("data");
                if (endTip != null && endTip.getName() != null) {
                    tv_endpos.setText(endTip.getName());
                }
                if (startTip != null && endTip != null&& !startTip.getName().equals(endTip.getName())) {
                    btn_start.setEnabled(true);
                } else {
                    btn_start.setEnabled(false);
                }
            }
        }
    }

    /**
     * Sets the listener and the options on the client before startLocation is called.
     */
    private void startLocation() {
        mlocationClient = new AMapLocationClient(this);

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);

        // A single fix is enough, because only the start point and city are needed; the client is
        // released with the screen.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, because mlocationClient is assigned only in
        // startLocation.
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix (no permission or no signal) changes nothing. Each fix rebuilds locaTip,
        // and becomes the start unless the user has already picked one.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        locaTip = new Tip();
        locaTip.setName("我的位置");
        locaTip.setPostion(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        if (startTip == null) {
            startTip = locaTip;
        }
        // Updated on every successful fix, so the next search screen gets the latest city.
        city = aMapLocation.getCity();
    }
}
