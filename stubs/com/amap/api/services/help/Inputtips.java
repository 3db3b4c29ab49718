/*
 * Stand-in for AMap's com.amap.api.services.help.Inputtips (a map server, not rebuilt here):
 * answers a keyword with the places of the small list in Places whose name or address holds it,
 * code 1000, on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * The query's city is ignored; AMap also weighs it.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem item : Places.find(query.keyword)) {
            Tip tip = new Tip();
            tip.setID(item.getPoiId());
            tip.setName(item.getTitle());
            tip.setDistrict(item.getAdName());
            tip.setAddress(item.getSnippet());
            tip.setPostion(item.getLatLonPoint());
            tips.add(tip);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
