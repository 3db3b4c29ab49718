/*
 * Holds districts, each with its own id, the parent id in fatherid and its name. isCheck stays
 * false after parsing unless the source includes it. setCheck changes one row only, so several
 * rows stay marked unless callers clear the others.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Districts of a city, parsed from a string resource; check is a client-side flag.
 */
public class AreaModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String id;
        private String fatherid;
        private String area;
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getFatherid() {
            return fatherid;
        }

        public String getArea() {
            return area;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }
    }
}
