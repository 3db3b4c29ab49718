/*
 * Static wrappers over one private SharedPreferences file, where missing keys read as null or
 * false. Lists are stored as a JSON array string and read back one element at a time through
 * JsonUtil.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储（SharedPreferences）；lists are kept as JSON in their order
 */
public class SP {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never set.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, while the new value is visible to the next read
        // at once.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * A new mutable list, empty when nothing is stored.
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = getString(context, key);
        if (json != null) {
            // Each array element is mapped to clazz on its own, and an element JsonUtil cannot map
            // becomes a null entry. A stored string that is not a JSON array makes parsing or
            // getAsJsonArray throw.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(JsonUtil.jsonToEntity(element.toString(), clazz));
            }
        }
        return list;
    }

    public static <T> void setDataList(Context context, String key, List<T> list) {
        // Replaces the whole stored list under the key, so the full list must be passed, not only
        // new items.
        setString(context, key, JsonUtil.toJson(list));
    }
}
