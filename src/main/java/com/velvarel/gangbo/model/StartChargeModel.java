package com.velvarel.gangbo.model;

/**
 * Reply to a start-charge request: succStat 0 is success, else failReason says why.
 */
public class StartChargeModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int succStat;
        private String startChargeSeq;
        /**
         * A numeric code, not text. Read it only when succStat is not 0.
         */
        private int failReason;

        public int getSuccStat() {
            return succStat;
        }

        public String getStartChargeSeq() {
            return startChargeSeq;
        }

        public int getFailReason() {
            return failReason;
        }
    }
}
