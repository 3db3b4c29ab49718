package com.velvarel.gangbo.model;

import java.util.List;

/**
 * A reply whose payload is a list of texts.
 */
public class StringListModel extends BaseModel {

    /**
     * Here the reply's data field is a bare JSON array of strings.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
