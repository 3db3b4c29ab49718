/*
 * Holds the reply that lists an enterprise account's sub-accounts, beside the status and message
 * that BaseModel supplies. getData returns one Data per member, with its identity, contact,
 * charging state, order numbers and car. The model only exposes the parsed fields and has no
 * setters.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Sub-accounts of an enterprise account.
 */
public class SubmenberListModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * chargeStatus "0" offline, "1" charging; elecType "1" single, "2" multi-charge.
     */
    public class Data {
        private String memberId;
        private String nickName;
        private String mobile;
        /**
         * Both codes are strings, so a check must compare text such as "1", not the number 1.
         */
        private String chargeStatus;
        private String elecType;
        private String outOrderNum;
        private String orderNum;
        private String carNumber;
        private int soc;

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getChargeStatus() {
            return chargeStatus;
        }

        public String getElecType() {
            return elecType;
        }

        public String getOutOrderNum() {
            return outOrderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public int getSoc() {
            return soc;
        }
    }
}
