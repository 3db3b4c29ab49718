/*
 * Wraps one Serializable Data object through getData/setData on top of BaseModel. Data groups a
 * list of AppBannerList entries, a single AppBannerList in appSplashes, an AppVersionVo, a
 * hasRedPoint string and an icon string, so one object carries banners, a splash entry and version
 * info together. All three nested classes are non-static inner classes that implement
 * Serializable, and their members only store and return values.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

public class SplashModel extends BaseModel {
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

    public class Data implements Serializable {
        private List<AppBannerList> appBannerList;
        private String hasRedPoint;
        private AppVersionVo appVersionVo;
        /**
         * Uses the AppBannerList type for a single entry, not a list, so a splash item has the
         * same imgUrl and accessUrl pair as a banner.
         */
        private AppBannerList appSplashes;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public AppBannerList getAppSplashes() {
            return appSplashes;
        }

        public void setAppSplashes(AppBannerList appSplashes) {
            this.appSplashes = appSplashes;
        }


        public void setAppBannerList(List<AppBannerList> appBannerList) {
            this.appBannerList = appBannerList;
        }

        public List<AppBannerList> getAppBannerList() {
            return appBannerList;
        }

        public void setHasRedPoint(String hasRedPoint) {
            this.hasRedPoint = hasRedPoint;
        }

        public String getHasRedPoint() {
            return hasRedPoint;
        }

        public void setAppVersionVo(AppVersionVo appVersionVo) {
            this.appVersionVo = appVersionVo;
        }

        public AppVersionVo getAppVersionVo() {
            return appVersionVo;
        }
    }

    /**
     * Declared in SplashModel apart from the AppBannerList in PopupAdModel, so the two types are
     * not interchangeable even though both hold imgUrl and accessUrl.
     */
    public class AppBannerList implements Serializable {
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

    public class AppVersionVo implements Serializable {
        /**
         * appVersion is an int while versionName is text, so any numeric version comparison has to
         * use appVersion; if never set it reads as 0.
         */
        private int appVersion;
        private String versionName;
        private String versionDesc;
        private String appLocation;
        /**
         * A String, not a boolean, so callers decide which text means a forced update.
         */
        private String isMustUpdate;

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public void setAppLocation(String appLocation) {
            this.appLocation = appLocation;
        }

        public String getAppLocation() {
            return appLocation;
        }

        public void setIsMustUpdate(String isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public String getIsMustUpdate() {
            return isMustUpdate;
        }
    }
}
