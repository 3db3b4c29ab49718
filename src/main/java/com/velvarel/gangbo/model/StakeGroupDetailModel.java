/*
 * Carries the reply for one station's detail screen: getData returns a single Data whose fields
 * are all text or lists of text, including the parking flags, the epgType code and the business
 * start and end times. Nothing is parsed or checked here, so flag values and time formats are
 * whatever the server sends.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * A station's details: parking, opening hours, prices by time and photos.
 */
public class StakeGroupDetailModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * times has at least as many entries as prices.
     */
    public class Data {
        /**
         * The parking flags are strings, not booleans, so any check on them must compare text.
         */
        private String isFreeParking;
        private String isSpecialParking;
        private String epgType;
        private String parkingRemark;
        private String bizStartTime;
        private String bizEndTime;
        private List<String> prices;
        private List<String> times;
        private List<String> photos;

        public String getIsFreeParking() {
            return isFreeParking;
        }

        public String getIsSpecialParking() {
            return isSpecialParking;
        }

        public String getEpgType() {
            return epgType;
        }

        public String getParkingRemark() {
            return parkingRemark;
        }

        public String getBizStartTime() {
            return bizStartTime;
        }

        public String getBizEndTime() {
            return bizEndTime;
        }

        public List<String> getPrices() {
            return prices;
        }

        public List<String> getTimes() {
            return times;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }
}
