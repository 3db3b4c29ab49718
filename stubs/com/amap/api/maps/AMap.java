/*
 * Stand-in for AMap's com.amap.api.maps.AMap (the map SDK is a renderer and a map server, not rebuilt here):
 * keeps the markers, the camera and the listeners; a tap on a marker comes through clickMarker.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, camera and listeners in memory only; nothing is drawn.
 */
public class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(23.129163, 113.264435), 10f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private boolean laidOut;
    private boolean loadedReported;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        reportLoaded();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /**
     * Ignored here; AMap draws the user's own position in this style.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * Ignored here; AMap turns its my-location layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, mapView.getWidth(), mapView.getHeight());
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Jumps at once through moveCamera, unlike AMap, which animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Metres one screen pixel spans at the current zoom and latitude. */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Gives every added marker whether or not it is in view, unlike AMap, which gives only those
     * on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** What a tap on the marker does on a real map. */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public View getInfoWindow(Marker marker) {
        return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
    }

    void onLaidOut() {
        laidOut = true;
        reportLoaded();
    }

    private void reportLoaded() {
        if (laidOut && onMapLoadedListener != null && !loadedReported) {
            loadedReported = true;
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    onMapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
