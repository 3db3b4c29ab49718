/*
 * Wraps a single Data object, reached through getData/setData, whose fields mix Strings, two
 * String lists, the ints gunId and count, and the double pvPrice. The fields are plain storage
 * with no validation or conversion, so null strings and lists pass straight through. epNo has two
 * accessor pairs that read and write the same field.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

public class ChargeGunModel extends BaseModel {


    /**
     * Null until setData runs, so getData() returns null before then.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static Serializable inner class; each Data is tied to an enclosing ChargeGunModel
     * instance.
     */
    public class Data implements Serializable {
        private int gunId;
        private String epNo;
        private String epgType;
        /**
         * The list fields inhibitTime and carType are stored by reference. The setter keeps the
         * caller's list and the getter hands back that same list, so edits on either side are
         * shared.
         */
        private List<String> inhibitTime;
        private String inhibitDate;
        private String elecType;
        private String elecGunType;
        private String power;
        /**
         * pvPrice is the only double here; if never set it reads as 0.0, whereas the String fields
         * default to null.
         */
        private double pvPrice;
        private String bizEndTime;
        private String bizStartTime;
        private String isFreeParking;
        private List<String> carType;
        private String epgName;
        /**
         * count and gunId are ints that default to 0 when never set, so an unset value reads the
         * same as an explicit 0.
         */
        private int count;
        private String memberType;
        private String activityPrice;
        private String blackListStatus;
        private String isShareAmount;


        public String getIsShareAmount() {
            return isShareAmount;
        }

        public void setIsShareAmount(String isShareAmount) {
            this.isShareAmount = isShareAmount;
        }

        public String getBlackListStatus() {
            return blackListStatus;
        }

        public void setBlackListStatus(String blackListStatus) {
            this.blackListStatus = blackListStatus;
        }

        public List<String> getInhibitTime() {
            return inhibitTime;
        }

        public void setInhibitTime(List<String> inhibitTime) {
            this.inhibitTime = inhibitTime;
        }

        public String getInhibitDate() {
            return inhibitDate;
        }

        public void setInhibitDate(String inhibitDate) {
            this.inhibitDate = inhibitDate;
        }

        /**
         * getEpNo/setEpNo and getEpNO/setEpNO below are two spellings over the one epNo field, so
         * a value written through either pair is read back through both.
         */
        public String getEpNo() {
            return epNo;
        }

        public void setEpNo(String epNo) {
            this.epNo = epNo;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getEpgName() {
            return epgName;
        }

        public void setEpgName(String epgName) {
            this.epgName = epgName;
        }




        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        public int getGunId() {
            return gunId;
        }

        /**
         * Writes the same field as setEpNo: for example, setEpNO("A1") followed by getEpNo()
         * returns "A1".
         */
        public void setEpNO(String epNo) {
            this.epNo = epNo;
        }

        public String getEpNO() {
            return epNo;
        }

        public void setEpgType(String epgType) {
            this.epgType = epgType;
        }

        public String getEpgType() {
            return epgType;
        }



        public void setElecType(String elecType) {
            this.elecType = elecType;
        }

        public String getElecType() {
            return elecType;
        }

        public void setElecGunType(String elecGunType) {
            this.elecGunType = elecGunType;
        }

        public String getElecGunType() {
            return elecGunType;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getPower() {
            return power;
        }

        public void setPvPrice(double pvPrice) {
            this.pvPrice = pvPrice;
        }

        public double getPvPrice() {
            return pvPrice;
        }

        public void setBizEndTime(String bizEndTime) {
            this.bizEndTime = bizEndTime;
        }

        public String getBizEndTime() {
            return bizEndTime;
        }

        public void setBizStartTime(String bizStartTime) {
            this.bizStartTime = bizStartTime;
        }

        public String getBizStartTime() {
            return bizStartTime;
        }

        public void setIsFreeParking(String isFreeParking) {
            this.isFreeParking = isFreeParking;
        }

        public String getIsFreeParking() {
            return isFreeParking;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }


        /**
         * Stores the given list reference as is, null included.
         */
        public void setCarType(List<String> carType) {
            this.carType = carType;
        }

        public List<String> getCarType() {
            return carType;
        }
    }
}
