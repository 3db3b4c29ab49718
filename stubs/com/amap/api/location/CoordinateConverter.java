/*
 * Stand-in for AMap's com.amap.api.location.CoordinateConverter (a location device, not rebuilt here): the straight-line distance between two points.
 */
package com.amap.api.location;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {

    /** Metres between the two points. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.latitude, a.longitude), new LatLng(b.latitude, b.longitude));
    }
}
