/*
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (the map SDK is a renderer and a map server, not rebuilt here):
 * makes marker icons.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
