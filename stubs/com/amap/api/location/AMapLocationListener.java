/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener (a location device, not rebuilt here): receives fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
