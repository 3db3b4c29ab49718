/*
 * Supplies the drawable to show for a cluster that holds a given number of items.
 */
package com.amap.cluster;

import android.graphics.drawable.Drawable;

/**
 * 渲染
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
