/*
 * Plans a driving route between the two Tips from the intent and marks the stations near it.
 * initData starts an asynchronous drive search; onDriveRouteSearched keeps the first path's
 * polyline in route, fits the camera to it, then calls loadStations, which keeps the stations
 * within NEAR_ROUTE of a route point. Adding a station from RouteMarkerDialog appends it to
 * passedBy and replans, so the cycle repeats with one more stop.
 */
package com.velvarel.gangbo.ui.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lzy.okhttputils.OkHttpUtils;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseMapActivity;
import com.velvarel.gangbo.model.StakeMoudle;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.RouteMarkerDialog;
import com.velvarel.gangbo.utils.DensityUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 路线规划结果：the driving route between startTip and endTip under the preferences of
 * RouteSettingActivity, and the stations within 3 km of it; a station added from its card becomes
 * a stop on the way and the route is planned again.
 */
public class RoutePlanResultActivity extends BaseMapActivity implements RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener {

    /** How far from the route a station may be, in metres. */
    private static final int NEAR_ROUTE = 3000;

    TitleBar titleBar;
    TextView tv_route_info;
    AMap aMap;
    private Tip startTip;
    private Tip endTip;
    private RouteSearch routeSearch;
    /**
     * Grows by one stop per add and is never cleared, so each replan keeps every earlier stop;
     * adding the same station twice adds it twice.
     */
    private final List<LatLonPoint> passedBy = new ArrayList<>();
    /**
     * Kept so that the previous station markers can be removed before a new set is drawn.
     */
    private final List<Marker> stationMarkers = new ArrayList<>();
    /**
     * Empty until the first route arrives and replaced on each success; nearRoute reads it, so
     * stations are filtered against the newest path.
     */
    private List<LatLonPoint> route = new ArrayList<>();

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_route_plan_result;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        mapView = findViewById(R.id.MyMapView);
        tv_route_info = findViewById(R.id.tv_route_info);
        titleBar.setTitle("路线规划");
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this);
        startTip = getIntent().getParcelableExtra("startTip");
        endTip = getIntent().getParcelableExtra("endTip");
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void initData() {
        tv_route_info.setText("正在规划路线...");
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startTip.getPoint(), endTip.getPoint());
        // passedBy goes into the query as the stops along the way, so the route includes every
        // station added so far.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, strategy(), passedBy, null, ""));
    }

    /**
     * The preferences saved by RouteSettingActivity; "avoidspeed" and "cost" exclude "hightspeed".
     */
    private int strategy() {
        // Flags are tried in a fixed order and the first true one wins: with both hightspeed and
        // congestion set, highway priority is used. With none set, the default strategy applies.
        if (SP.getBoolean(this, "hightspeed")) {
            return RouteSearch.DRIVING_SINGLE_PRIORITY_HIGHWAY;
        } else if (SP.getBoolean(this, "avoidspeed")) {
            return RouteSearch.DRIVING_SINGLE_NO_HIGHWAY;
        } else if (SP.getBoolean(this, "cost")) {
            return RouteSearch.DRIVING_SINGLE_SAVE_MONEY;
        } else if (SP.getBoolean(this, "congestion")) {
            return RouteSearch.DRIVING_SINGLE_AVOID_CONGESTION;
        }
        return RouteSearch.DRIVING_SINGLE_DEFAULT;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 is the route service's success code; any failure or empty answer leaves the text on
        // 没有找到路线 and loads no stations.
        if (rCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            tv_route_info.setText("没有找到路线");
            return;
        }
        DrivePath path = result.getPaths().get(0);
        route = path.getPolyline();
        // Distance is in metres and duration in seconds: 12345 m and 1830 s show as 12.3公里 and
        // 30分钟, with the minutes cut down by integer division.
        tv_route_info.setText(String.format(Locale.CHINA, "%s → %s\n全程%.1f公里，约%d分钟",
                startTip.getName(), endTip.getName(), path.getDistance() / 1000, path.getDuration() / 60));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLonPoint point : route) {
            builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtils.dp2px(this, 40)));
        loadStations();
    }

    /**
     * Marks the stations near the route; each marker carries its station.
     */
    private void loadStations() {
        // The request sends no location, so every station comes back and the filtering happens
        // here.
        OkHttpUtils.post(Constants.stake_info).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                StakeMoudle model = JsonUtil.jsonToEntity(s, StakeMoudle.class);
                if (model.getStatus() != 200 || model.getData() == null) {
                    return;
                }
                // Old markers are removed first, so a replan does not stack a second set on the
                // map.
                for (Marker marker : stationMarkers) {
                    marker.remove();
                }
                stationMarkers.clear();
                for (StakeMoudle.Data data : model.getData()) {
                    LatLng position = new LatLng(data.getLatitude(), data.getLongitude());
                    if (nearRoute(position)) {
                        Marker marker = aMap.addMarker(new MarkerOptions().position(position)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.marker))));
                        // The station is stored on the marker so onMarkerClick can read it back
                        // without a lookup.
                        marker.setObject(data);
                        stationMarkers.add(marker);
                    }
                }
            }
        });
    }

    /**
     * Measures only to the polyline's points, not to the segments between them, and returns at the
     * first point within NEAR_ROUTE. A station 2.5 km from some point counts; one 3.2 km from
     * every point does not.
     */
    private boolean nearRoute(LatLng position) {
        for (LatLonPoint point : route) {
            if (AMapUtils.calculateLineDistance(position, new LatLng(point.getLatitude(), point.getLongitude())) <= NEAR_ROUTE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // loadStations adds the only markers in this activity, each carrying a StakeMoudle.Data,
        // so the cast matches.
        final StakeMoudle.Data data = (StakeMoudle.Data) marker.getObject();
        RouteMarkerDialog routeMarkerDialog = new RouteMarkerDialog();
        routeMarkerDialog.setData(data, new RouteMarkerDialog.OnAddClickListener() {
            @Override
            public void onAddClick() {
                passedBy.add(new LatLonPoint(data.getLatitude(), data.getLongitude()));
                // Replanning reuses initData, which resets the info text and searches again with
                // the longer passedBy.
                initData();
            }
        });
        routeMarkerDialog.show(getFragmentManager(), null);
        // Returning true marks the click as handled, so the map's own marker click behaviour is
        // skipped.
        return true;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
