/*
 * Wraps one Data record through getData/setData on top of BaseModel. Data keeps occuptPrice and
 * status as Strings and residueTime and chargingTime as ints.
 */
package com.velvarel.gangbo.model;

public class OccupationModel extends BaseModel{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        private String occuptPrice;
        private String status;
        /**
         * Both int fields default to 0 when never set, so 0 looks the same as a missing value;
         * their units are not fixed here.
         */
        private int residueTime;
        private int chargingTime;

        public int getResidueTime() {
            return residueTime;
        }

        public void setResidueTime(int residueTime) {
            this.residueTime = residueTime;
        }

        public int getChargingTime() {
            return chargingTime;
        }

        public void setChargingTime(int chargingTime) {
            this.chargingTime = chargingTime;
        }

        public String getOccuptPrice() {
            return occuptPrice;
        }

        public void setOccuptPrice(String occuptPrice) {
            this.occuptPrice = occuptPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
