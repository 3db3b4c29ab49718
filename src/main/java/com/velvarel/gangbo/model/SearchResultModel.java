/*
 * Holds search hits as a list of Data entries, each with a station id, name and activity name.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Stations found by name.
 */
public class SearchResultModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Also kept on its own as search history.
     */
    public class Data {
        private String id;
        private String epgName;
        private String activityName;

        public String getId() {
            return id;
        }

        public String getEpgName() {
            return epgName;
        }

        public String getActivityName() {
            return activityName;
        }

        /**
         * The only setter, so activityName is the one field a caller can change on a kept entry.
         */
        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
