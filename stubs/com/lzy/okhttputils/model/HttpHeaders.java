/*
 * Stand-in for com.lzy.okhttputils.model.HttpHeaders: an ordered header map.
 */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /** Replaces the value of a key already there; null keys and values are ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public void putAll(HttpHeaders other) {
        headers.putAll(other.headers);
    }

    public Map<String, String> toMap() {
        return headers;
    }
}
