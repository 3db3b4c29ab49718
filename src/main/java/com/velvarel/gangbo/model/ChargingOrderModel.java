/*
 * Wraps one Data record of five String fields (orderNum, chargeStatus, outOrderNum, epgName and
 * elecType) through getData/setData on top of BaseModel. The accessors only store and return
 * values, so chargeStatus is never checked against a fixed set.
 */
package com.velvarel.gangbo.model;

public class ChargingOrderModel extends BaseModel {


    /**
     * Null until setData runs.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so its instances need an enclosing ChargingOrderModel.
     */
    public class Data {
        private String orderNum;
        /**
         * Kept as a String, so a caller testing the status compares text, not an enum or int.
         */
        private String chargeStatus;
        private String outOrderNum;
        private String epgName;
        private String elecType;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getOutOrderNum() {
            return outOrderNum;
        }

        public void setOutOrderNum(String outOrderNum) {
            this.outOrderNum = outOrderNum;
        }

        public String getEpgName() {
            return epgName;
        }

        public void setEpgName(String epgName) {
            this.epgName = epgName;
        }

        public String getElecType() {
            return elecType;
        }

        public void setElecType(String elecType) {
            this.elecType = elecType;
        }
    }
}
