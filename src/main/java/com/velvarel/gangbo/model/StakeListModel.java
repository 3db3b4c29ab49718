/*
 * Holds a station-list reply as plain data. The outer model carries one Data object, which holds a
 * list of PileFindVos entries and a separate total count. Each entry has a name, number and type,
 * coordinates, address, price text, parking and print flags kept as strings, fast and slow charger
 * counts with their usable counts, and activity text. Every member is a bare getter or setter with
 * no validation, defaults or copying, so callers read back exactly what was set.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized with the old shape will then fail to read
 * back.
 */
public class StakeListModel extends BaseModel implements Serializable {

    /**
     * Null until setData is called, and getData returns it as is, so callers must handle null
     * before reaching the list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an outer StakeListModel and cannot be
     * created without one. Serializable like its outer model, which holds it.
     */
    public class Data implements Serializable {
        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * the getter.
         */
        private List<PileFindVos> pileFindVos;
        /**
         * Set on its own. Nothing here ties it to pileFindVos.size(), so the two can differ.
         */
        private int total;

        public void setPileFindVos(List<PileFindVos> pileFindVos) {
            this.pileFindVos = pileFindVos;
        }

        public List<PileFindVos> getPileFindVos() {
            return pileFindVos;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * A non-static inner class, so every entry holds a hidden reference to its outer
     * StakeListModel and has to be created as outer.new PileFindVos(). Serializing an entry
     * therefore also writes that outer model.
     */
    public class PileFindVos implements Serializable{

        private String id;
        private String epgName;
        private String epgNo;
        private String epgType;
        /**
         * Primitive doubles default to 0.0, so an unset coordinate cannot be told apart from a
         * real zero.
         */
        private double longitude;
        private double latitude;
        private String addressDetail;
        private String pvPrice;
        private String elecType;
        /**
         * These flags are strings, not booleans. This class never interprets their values, so any
         * comparison happens in the caller.
         */
        private String isSpecialParking;
        private String printStatus;
        private String isFreeParking;
        /**
         * All four counts default to 0. No setter checks that a usable count stays at or below its
         * total or that counts are non-negative.
         */
        private int quickNum;
        private int slowNum;
        private int usableQuickNum;
        private int usableSlowNum;
        private String activityName;
        private String activityPrice;
        private String hint;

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

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setEpgName(String epgName) {
            this.epgName = epgName;
        }

        public String getEpgName() {
            return epgName;
        }

        public void setEpgNo(String epgNo) {
            this.epgNo = epgNo;
        }

        public String getEpgNo() {
            return epgNo;
        }

        public void setEpgType(String epgType) {
            this.epgType = epgType;
        }

        public String getEpgType() {
            return epgType;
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

        public void setElecType(String elecType) {
            this.elecType = elecType;
        }

        public String getElecType() {
            return elecType;
        }

        public void setIsSpecialParking(String isSpecialParking) {
            this.isSpecialParking = isSpecialParking;
        }

        public String getIsSpecialParking() {
            return isSpecialParking;
        }

        public void setPrintStatus(String printStatus) {
            this.printStatus = printStatus;
        }

        public String getPrintStatus() {
            return printStatus;
        }

        public void setIsFreeParking(String isFreeParking) {
            this.isFreeParking = isFreeParking;
        }

        public String getIsFreeParking() {
            return isFreeParking;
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

        public void setUsableQuickNum(int usableQuickNum) {
            this.usableQuickNum = usableQuickNum;
        }

        public int getUsableQuickNum() {
            return usableQuickNum;
        }

        public void setUsableSlowNum(int usableSlowNum) {
            this.usableSlowNum = usableSlowNum;
        }

        public int getUsableSlowNum() {
            return usableSlowNum;
        }
    }

}
