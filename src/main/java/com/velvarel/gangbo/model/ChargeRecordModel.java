/*
 * Holds one month's charge-record reply: a Data block with three totals kept as text and a list of
 * OrderChargeList orders, reached through getData. Every value is a String taken from the reply,
 * so any numeric use needs parsing by the caller. Only ticketNum and carNumber have setters, so
 * they are the only parts a caller can change after the reply is read.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Charge records of a month: totals and one page of finished orders.
 */
public class ChargeRecordModel extends BaseModel {

    /**
     * Stays null when the reply carries no data block, since nothing here sets it, and getData
     * returns it unchecked.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * totalCount is a String: it is both shown and turned into a BigDecimal page count.
     */
    public class Data {
        /**
         * All three totals are plain text, so a total that is not a number fails only where a
         * caller parses it, not here.
         */
        private String totalCount;
        private String totalPower;
        private String totalAmount;
        /**
         * Nothing here puts an empty list in place, so for a month with no orders this can be null
         * as well as empty.
         */
        private List<OrderChargeList> orderChargeList;

        public String getTotalCount() {
            return totalCount;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<OrderChargeList> getOrderChargeList() {
            return orderChargeList;
        }
    }

    /**
     * One finished order; travels in Intent extras. A ticketNum of null or "0" means no ticket was printed.
     */
    public class OrderChargeList implements Serializable {
        /**
         * Times are plain strings in whatever form the reply uses; nothing here parses or orders
         * them.
         */
        private String endTime;
        private String startTime;
        private String orderNum;
        private String epgName;
        private String epNo;
        private String chargeTime;
        private String stopReason;
        private String soc;
        private String payAmount;
        private String power;
        private String chargeAmount;
        private String discountAmount;
        private String occupyAccount;
        /**
         * Compared as text, so callers must test both null and "0"; setTicketNum is the way to
         * record a new value on a kept order.
         */
        private String ticketNum;
        private String carNumber;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getEpgName() {
            return epgName;
        }

        public String getEpNo() {
            return epNo;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public String getStopReason() {
            return stopReason;
        }

        public String getSoc() {
            return soc;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPower() {
            return power;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getOccupyAccount() {
            return occupyAccount;
        }

        public String getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }
    }
}
