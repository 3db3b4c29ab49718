/*
 * Holds the parsed provinces with their ids. isChecked stays false unless the response carries it,
 * and setChecked lets a picker mark a row.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Provinces.
 */
public class Area1Model extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String provinceid;
        private String province;
        private boolean isChecked;

        public String getProvinceid() {
            return provinceid;
        }

        public String getProvince() {
            return province;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
