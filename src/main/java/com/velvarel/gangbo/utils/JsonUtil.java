package com.velvarel.gangbo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Maps JSON onto the models (keys are the field names; the models' inner classes parse too).
 */
public class JsonUtil {

    /**
     * One Gson instance is shared; Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null for text that is not valid JSON for the class.
     */
    public static <T> T jsonToEntity(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
