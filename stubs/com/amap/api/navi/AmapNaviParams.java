/*
 * Stand-in for AMap's com.amap.api.navi.AmapNaviParams (a navigation host, not rebuilt here): the start, stops and end of a navigation.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    private final Poi start;
    private final Poi end;
    private final AmapNaviType type;

    /**
     * Stops in ways are dropped.
     */
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public Poi getEnd() {
        return end;
    }
}
