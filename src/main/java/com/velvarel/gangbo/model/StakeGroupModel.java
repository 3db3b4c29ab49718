/*
 * Holds a list of Data entries through getData/setData on top of BaseModel. Each Data stores its
 * fields as given, except soc: setSOC keeps it as text and each getSOC call parses it to an int.
 */
package com.velvarel.gangbo.model;

import java.util.List;

public class StakeGroupModel extends BaseModel {


    /**
     * Null until setData is called, then stored and returned as the caller's list reference.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data needs an enclosing StakeGroupModel instance.
     */
    public class Data {
        private int id;
        private String epNo;
        private String sortNum;
        private String pileType;
        private String power;
        private String gunNum;
        /**
         * usingStatus is text, and nothing here maps it to fixed states.
         */
        private String usingStatus;
        private String soc;

        /**
         * A pile without a charge level (soc null, e.g. an idle one) gives 0; Integer.valueOf
         * throws NumberFormatException when soc is non-numeric, for example "80" gives 80.
         */
        public int getSOC() {
            return soc == null ? 0 : Integer.valueOf(soc);
        }

        /**
         * Stores the raw string without checking it, so a bad value fails only later, when getSOC
         * parses it.
         */
        public void setSOC(String soc) {
            this.soc = soc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGunNum() {
            return gunNum;
        }

        public void setGunNum(String gunNum) {
            this.gunNum = gunNum;
        }

        public String getUsingStatus() {
            return usingStatus;
        }

        public void setUsingStatus(String usingStatus) {
            this.usingStatus = usingStatus;
        }

        public String getEpNo() {
            return epNo;
        }

        public void setEpNo(String epNo) {
            this.epNo = epNo;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getPileType() {
            return pileType;
        }

        public void setPileType(String pileType) {
            this.pileType = pileType;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }
    }
}
