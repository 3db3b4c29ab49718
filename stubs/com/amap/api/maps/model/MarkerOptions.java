/*
 * Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (the map SDK is a renderer and a map server, not rebuilt here):
 * what a new marker looks like and where it stands.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Ignored, unlike AMap's anchor.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
