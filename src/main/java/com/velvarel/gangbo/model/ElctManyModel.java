package com.velvarel.gangbo.model;

import java.util.List;

/**
 * The user's multi-charge sessions.
 */
public class ElctManyModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * soc is a whole number as text; orderSource "1" is a session started by the platform.
     */
    public class Data {
        private String evaluate;
        /**
         * Text, unlike the double soc of ChargingModel; parse it as an integer.
         */
        private String soc;
        private String epNo;
        /**
         * Compare with the string "1"; any other value, including null, is not platform-started.
         */
        private String orderSource;
        private String outorderNum;
        private String orderNum;

        public String getEvaluate() {
            return evaluate;
        }

        public String getSoc() {
            return soc;
        }

        public String getEpNo() {
            return epNo;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getOutorderNum() {
            return outorderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
