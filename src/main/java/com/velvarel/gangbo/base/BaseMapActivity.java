package com.velvarel.gangbo.base;

import android.os.Bundle;

import com.amap.api.maps.MapView;

/**
 * A screen with a map: the map view follows the screen's lifecycle, as the map requires.
 * Subclasses assign mapView in initView.
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, because mapView is only assigned in initView, which that call
        // runs.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy; bound views are kept, so mapView is still set here.
        mapView.onDestroy();
    }
}
