/*
 * Holds one parsed page of activity-centre entries. data carries the total together with the entry
 * list, and each entry has a creation time, image URL, title, content and a link to open.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One page of the activity centre; total is a page count.
 */
public class ActivityCenterModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int total;
        private List<ActivityCenterVoList> activityCenterVoList;

        /**
         * To stop paging, compare this with the number of the last page loaded, not with the size
         * of the list.
         */
        public int getTotal() {
            return total;
        }

        public List<ActivityCenterVoList> getActivityCenterVoList() {
            return activityCenterVoList;
        }
    }

    public class ActivityCenterVoList {
        private String createdTime;
        private String imgUrl;
        private String title;
        private String content;
        private String accessUrl;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAccessUrl() {
            return accessUrl;
        }
    }
}
