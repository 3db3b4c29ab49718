/*
 * Holds one page of payment messages: Data gives the total as an int and a list of entries with
 * id, amount and end time.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One page of payment messages; total is a page count.
 */
public class PayHelperModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * A primitive int, so a total missing from the reply reads as 0.
         */
        private int total;
        private List<PaymentMsgVoList> paymentMsgVoList;

        public int getTotal() {
            return total;
        }

        public List<PaymentMsgVoList> getPaymentMsgVoList() {
            return paymentMsgVoList;
        }
    }

    public class PaymentMsgVoList {
        private String id;
        private String amount;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
