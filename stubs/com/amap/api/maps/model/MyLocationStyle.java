/*
 * Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (the map SDK is a renderer and a map server, not rebuilt here):
 * how the user's own position is drawn.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Colour is ignored.
     */
    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
