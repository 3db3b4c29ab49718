/*
 * Stand-in for AMap's com.amap.api.navi.model.AMapNaviLocation (a navigation host, not rebuilt here): a position during navigation.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
