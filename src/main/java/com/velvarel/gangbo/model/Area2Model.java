/*
 * Holds the parsed cities with their ids. isChecked stays false unless the response carries it,
 * and setChecked lets a picker mark a row.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Cities of a province.
 */
public class Area2Model extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String cityid;
        private String city;
        private boolean isChecked;

        public String getCityid() {
            return cityid;
        }

        public String getCity() {
            return city;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
