/*
 * Stand-in for AMap's com.amap.api.maps.model.CameraPosition (the map SDK is a renderer and a map server, not rebuilt here):
 * where the camera looks.
 */
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
