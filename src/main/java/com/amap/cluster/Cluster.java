/*
 * Groups stations gathered by ClusterOverlay. The first station's position stays the center, and
 * each later station is only appended. The marker drawn for the group is stored here, so the next
 * rebuild can remove it and a click can find the group again from the marker's object.
 */
package com.amap.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.velvarel.gangbo.model.StakeMoudle;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合点：a group of stations drawn as one marker at the first station's position.
 */
public class Cluster {

    private final LatLng centerLatLng;
    private final List<StakeMoudle.Data> clusterItems = new ArrayList<>();
    private Marker marker;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    void addClusterItem(StakeMoudle.Data item) {
        clusterItems.add(item);
    }

    LatLng getCenterLatLng() {
        return centerLatLng;
    }

    int getClusterCount() {
        return clusterItems.size();
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }

    Marker getMarker() {
        return marker;
    }

    public List<StakeMoudle.Data> getClusterItems() {
        return clusterItems;
    }
}
