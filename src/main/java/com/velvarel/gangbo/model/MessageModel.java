/*
 * Wraps one Data object through getData/setData on top of BaseModel. Data pairs a title string
 * with a news string for four groups (activity, system, custom, pay) and also carries a list of
 * BannerList entries. BannerList is a sibling inner class with an int id and four String fields.
 * All members are plain storage: nothing is parsed, checked or given a default, so unset strings
 * and the list read as null and id reads as 0.
 */
package com.velvarel.gangbo.model;

import java.util.List;

public class MessageModel extends BaseModel {


    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a Data needs an enclosing MessageModel instance.
     */
    public class Data {
        /**
         * The accessor names follow the field spelling activityTile exactly, so any name-based
         * mapping must use activityTile.
         */
        private String activityTile;
        private String activityNews;
        private String systemNews;
        private String systemTitle;
        private String customTitle;
        private String customNews;
        private String payTitle;
        private String payNews;

        /**
         * Stored and returned by reference, and null until setBannerList is called.
         */
        private List<BannerList> bannerList;

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public void setActivityTile(String activityTile) {
            this.activityTile = activityTile;
        }

        public String getActivityTile() {
            return activityTile;
        }

        public void setActivityNews(String activityNews) {
            this.activityNews = activityNews;
        }

        public String getActivityNews() {
            return activityNews;
        }

        public void setSystemNews(String systemNews) {
            this.systemNews = systemNews;
        }

        public String getSystemNews() {
            return systemNews;
        }

        public void setSystemTitle(String systemTitle) {
            this.systemTitle = systemTitle;
        }

        public String getSystemTitle() {
            return systemTitle;
        }

        public void setCustomTitle(String customTitle) {
            this.customTitle = customTitle;
        }

        public String getCustomTitle() {
            return customTitle;
        }

        public void setCustomNews(String customNews) {
            this.customNews = customNews;
        }

        public String getCustomNews() {
            return customNews;
        }

        public void setPayTitle(String payTitle) {
            this.payTitle = payTitle;
        }

        public String getPayTitle() {
            return payTitle;
        }

        public void setPayNews(String payNews) {
            this.payNews = payNews;
        }

        public String getPayNews() {
            return payNews;
        }

    }

    /**
     * Declared directly in MessageModel, not inside Data, so Data's list refers to
     * MessageModel.BannerList. Because it is non-static, each instance needs an enclosing
     * MessageModel.
     */
    public class BannerList {

        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int id;

        private String accessUrl;

        private String imgUrl;

        private String status;

        private String used;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }


        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public String getUsed() {
            return used;
        }

    }
}
