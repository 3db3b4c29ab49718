/*
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the map SDK is a renderer and a map server, not rebuilt here):
 * a marker's icon.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
