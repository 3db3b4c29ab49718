/*
 * Holds the parsed districts with their ids. isChecked stays false unless the response carries it,
 * and setChecked lets a picker mark a row.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Districts of a city.
 */
public class Area3Model extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String areaid;
        private String area;
        private boolean isChecked;

        public String getAreaid() {
            return areaid;
        }

        public String getArea() {
            return area;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
