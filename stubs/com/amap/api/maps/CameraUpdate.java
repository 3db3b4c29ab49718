/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdate (the map SDK is a renderer and a map server, not rebuilt here):
 * a change of the camera's target, zoom or bounds.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, on a map of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null) {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double spanLng = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            int usable = Math.max(width - 2 * padding, 1);
            // Fits width to longitude span only; AMap fits height and latitude too.
            float fit = (float) (Math.log(360.0 * usable / 256 / spanLng) / Math.log(2));
            return new CameraPosition(center, Math.max(3f, Math.min(19f, fit)));
        }
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
