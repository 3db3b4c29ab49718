/*
 * Stand-in for AMap's com.amap.api.navi.AmapNaviType (a navigation host, not rebuilt here): how the user travels.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
