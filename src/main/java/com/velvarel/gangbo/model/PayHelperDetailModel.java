/*
 * Holds one payment's order detail as a single read-only Data block of strings: station, pile,
 * order number, energy, times, soc, plate, stop reason, ticket flag, and the paid and discount
 * amounts.
 */
package com.velvarel.gangbo.model;

/**
 * One payment's charge order.
 */
public class PayHelperDetailModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Only a ticketNum of exactly "1" counts as printed.
     */
    public class Data {
        private String epgName;
        private String orderNum;
        private String epNo;
        private String power;
        /**
         * Times are plain strings and are not parsed here.
         */
        private String startTime;
        private String endTime;
        private String chargeTime;
        private String soc;
        private String carNum;
        private String stopReason;
        /**
         * Compared as text, so "1", " 1" and null all differ; ChargeRecordModel.OrderChargeList
         * reads its own ticketNum differently, treating null and "0" as not printed.
         */
        private String ticketNum;
        /**
         * Amounts are text, so any arithmetic needs parsing by the caller.
         */
        private String payAmount;
        private String discountAmount;

        public String getEpgName() {
            return epgName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getEpNo() {
            return epNo;
        }

        public String getPower() {
            return power;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public String getSoc() {
            return soc;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getStopReason() {
            return stopReason;
        }

        public String getTicketNum() {
            return ticketNum;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }
    }
}
