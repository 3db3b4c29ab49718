/*
 * Groups stations into map markers by their distance on screen and rebuilds the groups when the
 * camera settles. The constructor copies the stations, registers itself as the map's camera and
 * marker-click listener, and posts the first rebuild to the main looper. assignClusters drops
 * every existing marker and adds each station to the first cluster whose center is near enough. It
 * then adds one marker per cluster, with an icon drawn from its count. Each marker keeps its
 * Cluster as its object, which is how a click reaches the listener with the station list.
 */
package com.amap.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velvarel.gangbo.model.StakeMoudle;

import java.util.ArrayList;
import java.util.List;

/**
 * 点聚合：stations closer on screen than clusterSize pixels share one marker. The markers are built
 * after the constructor returns (the renderer is set after it), and again whenever the camera
 * settles.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final List<StakeMoudle.Data> items = new ArrayList<>();
    /**
     * Side of the square icon in pixels, and also the grouping radius measured on screen.
     */
    private final int clusterSize;
    private final List<Cluster> clusters = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;

    public ClusterOverlay(AMap amap, List<StakeMoudle.Data> clusterItems, int clusterSize, Context context) {
        this.aMap = amap;
        if (clusterItems != null) {
            items.addAll(clusterItems);
        }
        this.clusterSize = clusterSize;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        // Posted instead of run here, so a renderer set right after construction is already in
        // place for the first icons.
        handler.post(new Runnable() {
            @Override
            public void run() {
                assignClusters();
            }
        });
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (clusterClickListener != null && marker.getObject() instanceof Cluster) {
            clusterClickListener.onClick(marker, ((Cluster) marker.getObject()).getClusterItems());
        }
        // Consumes every marker click, cluster or not, so the map's own click handling does not
        // run.
        return true;
    }

    /**
     * 移除所有聚合点
     */
    public void onDestroy() {
        // Drops a first rebuild that is still pending, so it cannot add markers after teardown.
        handler.removeCallbacksAndMessages(null);
        removeMarkers();
        items.clear();
    }

    private void removeMarkers() {
        for (Cluster cluster : clusters) {
            cluster.getMarker().remove();
        }
        clusters.clear();
    }

    private void assignClusters() {
        removeMarkers();
        // Converts pixels to meters at the current zoom: at 2 meters per pixel and a clusterSize
        // of 100, stations within 200 meters of a cluster's center join it.
        double distance = aMap.getScalePerPixel() * clusterSize;
        for (StakeMoudle.Data item : items) {
            LatLng position = new LatLng(item.getLatitude(), item.getLongitude());
            Cluster cluster = null;
            for (Cluster c : clusters) {
                // The first match wins and the center never moves, so the result depends on the
                // order of items: a station is compared only with the first station of each
                // existing cluster.
                if (AMapUtils.calculateLineDistance(position, c.getCenterLatLng()) < distance) {
                    cluster = c;
                    break;
                }
            }
            if (cluster == null) {
                cluster = new Cluster(position);
                clusters.add(cluster);
            }
            cluster.addClusterItem(item);
        }
        for (Cluster cluster : clusters) {
            Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(cluster.getCenterLatLng())
                    .icon(BitmapDescriptorFactory.fromBitmap(icon(cluster.getClusterCount()))));
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    /**
     * The renderer's drawable, with the number of stations written on it when there are several.
     */
    private Bitmap icon(int count) {
        int size = clusterSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (clusterRender != null) {
            Drawable drawable = clusterRender.getDrawAble(count);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
        }
        if (count > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is a third of the icon high. Subtracting half of descent plus ascent
            // (ascent is negative) lowers the baseline so the digits sit centered vertically: for
            // a 90 px icon with ascent -28 and descent 7, the baseline is 45 + 10.5 = 55.5.
            paint.setTextSize(size / 3f);
            canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
