/*
 * Stand-in for AMap's com.amap.api.location.DPoint (a location device, not rebuilt here): a point.
 */
package com.amap.api.location;

public class DPoint {

    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
