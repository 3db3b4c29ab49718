/*
 * Lets the user pick a place from those around the map's centre: each time the camera stops, a
 * nearby search runs around its target and the results replace the list. MapSearchAdapter shows
 * the final poiItems list, which is refilled in place, and a row's button ends the screen with
 * RESULT_OK. initData either moves the camera to the saved lat and lon or searches the current
 * position at once.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseMapActivity;
import com.velvarel.gangbo.ui.adapter.MapSearchAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：the places around the map's centre (first the last known location), listed again each
 * time the map settles; confirming one returns it as the "data" Tip.
 */
public class MapChoosePosActivity extends BaseMapActivity implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /** Search radius around the centre, in metres. */
    private static final int RADIUS = 3000;

    TitleBar titleBar;
    AMap aMap;
    /**
     * Never replaced, only cleared and refilled, so the adapter built in initView keeps showing
     * this same list.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    private MapSearchAdapter adapter;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_map_choose_pos;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        mapView = findViewById(R.id.MyMapView);
        ListView lv_poi = findViewById(R.id.lv_poi);
        titleBar.setTitle("地图选点");
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        adapter = new MapSearchAdapter(this, poiItems, R.layout.item_map_search);
        adapter.setOnButtonClickListener(new MapSearchAdapter.OnButtonClickListener() {
            @Override
            public void onClick(Tip tip) {
                // The result is set before finish so that the caller receives RESULT_OK along with
                // the chosen Tip.
                setResult(RESULT_OK, new Intent().putExtra("data", tip));
                finish();
            }
        });
        lv_poi.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // lat and lon are stored as text and parsed with Double.valueOf, and lon is read only when
        // lat exists; this branch starts no search itself.
        if (SP.getString(this, "lat") != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(SP.getString(this, "lat")),
                    Double.valueOf(SP.getString(this, "lon")))));
        } else {
            // With no saved location, the search runs straight away on the map's current camera
            // position.
            onCameraChangeFinish(aMap.getCameraPosition());
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query("", "", ""));
        // The bound is a circle of RADIUS, 3000 metres, around the camera target.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(position.target.latitude, position.target.longitude), RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The list is cleared before the code check, so a failed search or a null result empties
        // it rather than leaving the places of an earlier position.
        poiItems.clear();
        // 1000 is the search service's success code.
        if (rCode == 1000 && result != null) {
            poiItems.addAll(result.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
