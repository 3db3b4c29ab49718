/*
 * Wraps a reply whose data payload is a single string, null until set.
 */
package com.velvarel.gangbo.model;

public class StringModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
