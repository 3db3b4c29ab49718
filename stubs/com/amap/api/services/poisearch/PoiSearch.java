/*
 * Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (a map server, not rebuilt here):
 * answers with the places of the small list in Places within the bound, code 1000, on the main
 * thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The query is ignored here, unlike AMap, which searches by its keyword, category and city.
     */
    public PoiSearch(Context context, Query query) {
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // Without setBound this throws, while AMap then searches the query's city.
        final PoiResult result = new PoiResult(new ArrayList<>(Places.near(bound.center, bound.radius)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    public static class Query {
        public Query(String keyWord, String ctgr, String city) {
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
