/*
 * Contract for any item that can be placed on the map by its coordinate.
 */
package com.amap.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 普通点接口
 */
public interface ClusterItem {
    LatLng getPosition();
}
