/*
 * Holds the parsed account records. data is a list of entries, each with a record type, amount,
 * time and payment type, all kept as strings, so any formatting is left to the screen.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Account statement of a month.
 */
public class AccountDetailModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String recordType;
        private String amount;
        private String addTime;
        private String payType;

        public String getRecordType() {
            return recordType;
        }

        public String getAmount() {
            return amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPayType() {
            return payType;
        }
    }
}
