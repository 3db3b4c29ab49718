/*
 * Stand-in for AMap's com.amap.api.maps.model.LatLng (the map SDK is a renderer and a map server, not rebuilt here):
 * a point.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
