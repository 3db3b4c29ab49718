/*
 * Holds a list of Data entries, each with four String fields (money, ticketName, validTime,
 * ticketType), through getData/setData on top of BaseModel.
 */
package com.velvarel.gangbo.model;

import java.util.List;

public class CouponModel extends BaseModel {


    /**
     * Null until setData is called. The list is kept as the same reference the caller passed, so
     * later changes to that list show here.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data {
        /**
         * money is text, so a caller must parse it before any arithmetic.
         */
        private String money;
        private String ticketName;
        private String validTime;
        private String ticketType;


        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }
    }
}
