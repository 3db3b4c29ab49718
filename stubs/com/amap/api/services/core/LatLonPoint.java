/*
 * Stand-in for AMap's com.amap.api.services.core.LatLonPoint (a map server, not rebuilt here): a point; a plain field holder, so it also keeps as JSON.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
