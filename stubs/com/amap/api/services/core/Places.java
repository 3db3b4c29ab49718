/*
 * Stand-in data for AMap's place search (a map server, not rebuilt here): the few places the
 * search stand-ins answer from.
 */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches this fixed table of eight places instead of AMap's servers: find matches the trimmed
 * keyword against name or address, and near keeps places within the radius in metres, nearest
 * first.
 */
public class Places {

    /** id, name, city, district, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"B00140TWBJ", "广州塔", "广州市", "海珠区", "阅江西路222号", "23.106427", "113.324516"},
            {"B00140U6HR", "广州南站", "广州市", "番禺区", "石壁街道南站北路", "22.988712", "113.269416"},
            {"B00141IEZK", "广州东站", "广州市", "天河区", "东站路1号", "23.150744", "113.325195"},
            {"B00140V3LA", "天河城", "广州市", "天河区", "天河路208号", "23.132065", "113.322563"},
            {"B00140NTJA", "白云国际机场", "广州市", "白云区", "机场路", "23.392436", "113.298786"},
            {"B00140W2KD", "广州市人民政府", "广州市", "越秀区", "府前路1号", "23.129163", "113.264435"},
            {"B0FFGD0K9Q", "佛山祖庙", "佛山市", "禅城区", "祖庙路21号", "23.031280", "113.112602"},
            {"B0FFF5SB1J", "千灯湖公园", "佛山市", "南海区", "灯湖东路", "23.063160", "113.152010"},
    };

    /** The places whose name or address holds the keyword. */
    public static List<PoiItem> find(String keyword) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (keyword != null && !keyword.trim().isEmpty() && (place[1].contains(keyword.trim()) || place[4].contains(keyword.trim()))) {
                found.add(item(place));
            }
        }
        return found;
    }

    /** The places within radius metres of the center, nearest first. */
    public static List<PoiItem> near(final LatLonPoint center, int radius) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (distance(center, item(place).getLatLonPoint()) <= radius) {
                found.add(item(place));
            }
        }
        found.sort((a, b) -> Float.compare(distance(center, a.getLatLonPoint()), distance(center, b.getLatLonPoint())));
        return found;
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static PoiItem item(String[] place) {
        PoiItem item = new PoiItem(place[0], new LatLonPoint(Double.parseDouble(place[5]), Double.parseDouble(place[6])), place[1], place[4]);
        item.setCityName(place[2]);
        item.setAdName(place[3]);
        return item;
    }
}
