/*
 * Holds a reply whose data is a plain list of station entries, with no total and no wrapper object
 * in between. Unlike StakeListModel, neither this class nor its Data entries implement
 * Serializable. An entry carries a parking price that StakeListModel's entries lack, and it lacks
 * their number, electric type and print status, so copying between the two types loses fields.
 * Members are bare getters and setters with no checks.
 */
package com.velvarel.gangbo.model;

import java.util.List;

public class StakeMoudle extends BaseModel {

    /**
     * Null until setData is called. The list reference is stored as passed, not copied.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an entry can only be created through an existing StakeMoudle
     * (outer.new Data()) and keeps a hidden reference to it.
     */
    public class Data{
        private String activityName;
        private String activityPrice;
        private String hint;

        /**
         * Default to 0 when unset. Nothing compares them with quickNum and slowNum below, so
         * usable can exceed total if it is set that way.
         */
        private int usableQuickNum;
        private int usableSlowNum;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getUsableQuickNum() {
            return usableQuickNum;
        }

        public void setUsableQuickNum(int usableQuickNum) {
            this.usableQuickNum = usableQuickNum;
        }

        public int getUsableSlowNum() {
            return usableSlowNum;
        }

        public void setUsableSlowNum(int usableSlowNum) {
            this.usableSlowNum = usableSlowNum;
        }

        private String id;
        private String epgName;
        private String addressDetail;
        private String pvPrice;
        /**
         * Primitive coordinates read 0.0 when never set, the same as a real zero.
         */
        private double longitude;
        private double latitude;
        private String isFreeParking;
        /**
         * Kept as text like pvPrice, with no numeric parsing here.
         */
        private String parkingPrice;
        private String epgType;//电站类型
        private String isSpecialParking;//是否是特殊停车场
        private int quickNum;//快充
        private int slowNum;//慢充

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEpgName(String epgName) {
            this.epgName = epgName;
        }

        public String getEpgName() {
            return epgName;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setPvPrice(String pvPrice) {
            this.pvPrice = pvPrice;
        }

        public String getPvPrice() {
            return pvPrice;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setIsFreeParking(String isFreeParking) {
            this.isFreeParking = isFreeParking;
        }

        public String getIsFreeParking() {
            return isFreeParking;
        }

        public void setParkingPrice(String parkingPrice) {
            this.parkingPrice = parkingPrice;
        }

        public String getParkingPrice() {
            return parkingPrice;
        }

        public void setIsSpecialParking(String isSpecialParking) {
            this.isSpecialParking = isSpecialParking;
        }

        public String getIsSpecialParking() {
            return isSpecialParking;
        }

        public void setEpgType(String epgType) {
            this.epgType = epgType;
        }

        public String getEpgType() {
            return epgType;
        }

        public void setQuickNum(int quickNum) {
            this.quickNum = quickNum;
        }

        public int getQuickNum() {
            return quickNum;
        }

        public void setSlowNum(int slowNum) {
            this.slowNum = slowNum;
        }

        public int getSlowNum() {
            return slowNum;
        }
    }
}
