/*
 * Holds one page of ledger entries: Data gives the entries and whether this page is the last, and
 * each list entry has a time, a record type and an amount as text.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One page of the points ledger.
 */
public class IMDetailModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * A primitive, so a flag missing from the reply reads as false, that is, not the last
         * page.
         */
        private boolean isLastPage;
        private List<list> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public List<list> getList() {
            return list;
        }
    }

    /**
     * recordType empty or "0" is charging income, anything else mall spending.
     */
    public class list {
        private String addTime;
        private String recordType;
        private String amount;

        public String getAddTime() {
            return addTime;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getAmount() {
            return amount;
        }
    }
}
