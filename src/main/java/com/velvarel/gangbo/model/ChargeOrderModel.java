/*
 * Wraps one Data record through getData/setData on top of BaseModel. Data holds fourteen String
 * fields: lastTime, occupyAccount, payAmount, discountAmount, epgName, orderNum, power,
 * chargeAmount, startTime, endTime, soc, stopReason, carNum and epNo. Every field, even the
 * amounts and soc, is a String, so the caller must parse a value before any arithmetic or
 * comparison, and a missing value reads as null, not 0.
 */
package com.velvarel.gangbo.model;

public class ChargeOrderModel extends BaseModel {


    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating a Data needs an enclosing ChargeOrderModel instance.
     */
    public class Data {
        /**
         * lastTime, startTime and endTime are stored as unparsed strings, in whatever format the
         * setter received.
         */
        private String lastTime;
        private String occupyAccount;
        /**
         * payAmount, discountAmount and chargeAmount are held as text, and nothing here relates
         * them, so no sum or difference is computed or checked.
         */
        private String payAmount;
        private String discountAmount;
        private String epgName;



        private String orderNum;
        private String power;
        private String chargeAmount;


        private String startTime;
        private String endTime;
        /**
         * soc is text too, and unlike StakeGroupModel.getSOC there is no numeric getter here, so
         * only the raw String is returned.
         */
        private String soc;
        private String stopReason;
        private String carNum;
        private String epNo;

        public String getOccupyAccount() {
            return occupyAccount;
        }

        public void setOccupyAccount(String occupyAccount) {
            this.occupyAccount = occupyAccount;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getEpgName() {
            return epgName;
        }

        public void setEpgName(String epgName) {
            this.epgName = epgName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSoc() {
            return soc;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public String getStopReason() {
            return stopReason;
        }

        public void setStopReason(String stopReason) {
            this.stopReason = stopReason;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getEpNo() {
            return epNo;
        }

        public void setEpNo(String epNo) {
            this.epNo = epNo;
        }
    }
}
