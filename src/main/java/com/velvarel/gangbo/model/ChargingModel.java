/*
 * Carries one live charging reading: getData returns a Data block whose two state codes are ints,
 * whose electrical readings and totals are strings, and whose soc is a double. Callers read the
 * two codes together to decide which state to show.
 */
package com.velvarel.gangbo.model;

/**
 * Live charge status. startChargeSeqStat 5 with connector 255 is a failed start, 2 charging, 4 finished.
 */
public class ChargingModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * duration reads "M分S秒".
     */
    public class Data {
        /**
         * Both codes are primitive ints, so a code missing from the reply reads as 0 rather than
         * null.
         */
        private int startChargeSeqStat;
        private int connectorStatus;
        private String connectorID;
        /**
         * Unlike the text readings beside it, soc is a double, so a missing value reads as 0.0.
         */
        private double soc;
        private String voltageA;
        private String currentA;
        private String power;
        private String totalPower;
        private String totalMoney;
        private String duration;

        public int getStartChargeSeqStat() {
            return startChargeSeqStat;
        }

        public int getConnectorStatus() {
            return connectorStatus;
        }

        public String getConnectorID() {
            return connectorID;
        }

        public double getSoc() {
            return soc;
        }

        public String getVoltageA() {
            return voltageA;
        }

        public String getCurrentA() {
            return currentA;
        }

        public String getPower() {
            return power;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getDuration() {
            return duration;
        }
    }
}
