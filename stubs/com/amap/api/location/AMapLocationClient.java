/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (a location device, not rebuilt here): each startLocation() delivers one fix to the listener on the main thread: the default point, a place in Guangzhou.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final double defaultLatitude = 23.129163;
    private static final double defaultLongitude = 113.264435;
    private static final String defaultAddress = "广东省广州市越秀区府前路1号";
    private static final String defaultCity = "广州市";

    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Releases the client: a fix still on its way is no longer delivered. */
    public void onDestroy() {
        listener = null;
    }

    /**
     * One fix per call, ignoring the option; AMap repeats fixes unless onceLocation is set.
     */
    public void startLocation() {
        final AMapLocation location = new AMapLocation(defaultLatitude, defaultLongitude, defaultAddress, defaultCity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
