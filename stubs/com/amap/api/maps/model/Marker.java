/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker (the map SDK is a renderer and a map server, not rebuilt here):
 * a marker on the map with its object and info window.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Asks the map's info window adapter for the window. */
    public void showInfoWindow() {
        // The view is discarded; AMap draws it.
        map.getInfoWindow(this);
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
