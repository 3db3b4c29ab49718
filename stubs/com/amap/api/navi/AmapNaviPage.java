/*
 * Stand-in for AMap's com.amap.api.navi.AmapNaviPage (a navigation host, not rebuilt here): records the route it was asked to show instead of navigating.
 */
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage instance = new AmapNaviPage();
    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return instance;
    }

    /**
     * The callback is never called.
     */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    /** The route last asked for. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
