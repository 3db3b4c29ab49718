/*
 * Stand-in for AMap's com.amap.api.services.help.Inputtips (a map server, not rebuilt here): answers a keyword with the places of a small list whose name or address holds it, code 1000, on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** id, name, district, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"B00140TWBJ", "广州塔", "海珠区", "阅江西路222号", "23.106427", "113.324516"},
            {"B00140U6HR", "广州南站", "番禺区", "石壁街道南站北路", "22.988712", "113.269416"},
            {"B00141IEZK", "广州东站", "天河区", "东站路1号", "23.150744", "113.325195"},
            {"B00140V3LA", "天河城", "天河区", "天河路208号", "23.132065", "113.322563"},
            {"B00140NTJA", "白云国际机场", "白云区", "机场路", "23.392436", "113.298786"},
            {"B0FFGD0K9Q", "佛山祖庙", "禅城区", "祖庙路21号", "23.031280", "113.112602"},
            {"B0FFF5SB1J", "千灯湖公园", "南海区", "灯湖东路", "23.063160", "113.152010"},
    };

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (String[] place : PLACES) {
            if (!keyword.isEmpty() && (place[1].contains(keyword) || place[3].contains(keyword))) {
                Tip tip = new Tip();
                tip.setID(place[0]);
                tip.setName(place[1]);
                tip.setDistrict(place[2]);
                tip.setAddress(place[3]);
                tip.setPostion(new LatLonPoint(Double.parseDouble(place[4]), Double.parseDouble(place[5])));
                tips.add(tip);
            }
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
