/*
 * Stand-in for AMap's com.amap.api.maps.UiSettings (the map SDK is a renderer and a map server, not rebuilt here):
 * the map's control settings.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
