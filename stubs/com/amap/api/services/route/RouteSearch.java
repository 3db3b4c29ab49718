/*
 * Stand-in for AMap's com.amap.api.services.route.RouteSearch (a map server, not rebuilt here): a driving route goes straight from the start through each stop in order to the end, each leg cut into points about every 2 km, driven at the preference's own speed (SPEEDS); the answer comes on the main thread with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteSearch {

    public static final int DRIVING_SINGLE_DEFAULT = 0;
    public static final int DRIVING_SINGLE_AVOID_CONGESTION = 4;
    public static final int DRIVING_SINGLE_NO_HIGHWAY = 3;
    public static final int DRIVING_SINGLE_SAVE_MONEY = 1;
    public static final int DRIVING_SINGLE_PRIORITY_HIGHWAY = 6;

    /** km/h driven under each preference. */
    private static final Map<Integer, Integer> SPEEDS = new HashMap<>();

    static {
        SPEEDS.put(DRIVING_SINGLE_DEFAULT, 40);
        SPEEDS.put(DRIVING_SINGLE_AVOID_CONGESTION, 45);
        SPEEDS.put(DRIVING_SINGLE_NO_HIGHWAY, 30);
        SPEEDS.put(DRIVING_SINGLE_SAVE_MONEY, 35);
        SPEEDS.put(DRIVING_SINGLE_PRIORITY_HIGHWAY, 60);
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            stops.addAll(query.passedByPoints);
        }
        stops.add(query.fromAndTo.to);
        float distance = 0;
        List<LatLonPoint> polyline = new ArrayList<>();
        polyline.add(stops.get(0));
        for (int leg = 1; leg < stops.size(); leg++) {
            LatLonPoint from = stops.get(leg - 1);
            LatLonPoint to = stops.get(leg);
            float length = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude()));
            distance += length;
            // A 5 km leg gives 2 steps here, adding its midpoint and its end, and a leg under 4 km
            // adds only its end, while AMap's polyline follows the roads.
            int steps = Math.max(1, (int) (length / 2000));
            for (int i = 1; i <= steps; i++) {
                double f = (double) i / steps;
                polyline.add(new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                        from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f));
            }
        }
        // A mode missing from SPEEDS gives null and the unboxing throws, while AMap accepts its
        // other strategies; at the default 40 km/h (11.11 m/s) a 5 km route takes 450 s.
        double speed = SPEEDS.get(query.mode) / 3.6;
        final DriveRouteResult result = new DriveRouteResult(
                Collections.singletonList(new DrivePath(distance, (long) (distance / speed), polyline)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, 1000);
                }
            }
        });
    }

    public static class FromAndTo {

        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {

        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;

        /**
         * avoidpolygons and avoidRoad are dropped, while AMap routes around them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
