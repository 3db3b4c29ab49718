/*
 * Holds a list of AppBannerList entries, each an imgUrl and accessUrl string pair, through
 * getData/setData on top of BaseModel. The nested Data class also carries such a list plus a
 * hasRedPoint string, but the data field is typed as the list itself, not as Data.
 */
package com.velvarel.gangbo.model;

import java.util.List;

public class PopupAdModel extends BaseModel {

    /**
     * Stored as the caller's list reference, and null until setData is called.
     */
    private List<AppBannerList> data;

    public List<AppBannerList> getData() {
        return data;
    }

    public void setData(List<AppBannerList> data) {
        this.data = data;
    }

    public class Data {
        private List<AppBannerList> appBannerList;
        private String hasRedPoint;

        public List<AppBannerList> getAppBannerList() {
            return appBannerList;
        }

        public void setAppBannerList(List<AppBannerList> appBannerList) {
            this.appBannerList = appBannerList;
        }

        public String getHasRedPoint() {
            return hasRedPoint;
        }

        public void setHasRedPoint(String hasRedPoint) {
            this.hasRedPoint = hasRedPoint;
        }
    }

    public class AppBannerList {
        private String imgUrl;
        private String accessUrl;

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }


}
