/*
 * Callback for a tapped cluster marker, given the marker and the data items it groups.
 */
package com.amap.cluster;

import com.amap.api.maps.model.Marker;
import com.velvarel.gangbo.model.StakeMoudle;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<StakeMoudle.Data> clusterItems);
}
