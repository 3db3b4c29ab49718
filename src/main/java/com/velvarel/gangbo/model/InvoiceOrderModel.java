package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Charge orders that can still be invoiced.
 */
public class InvoiceOrderModel extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * checked is a client-side flag kept on the item so it survives view recycling.
     */
    public class Data {
        private String id;
        private String endTime;
        private String power;
        private String epgName;
        /**
         * payAmount is text; a sum of checked items parses each one, e.g. "12.50" + "3.00" =
         * 15.50.
         */
        private String payAmount;
        /**
         * False for every freshly parsed item; only setChecked changes it.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPower() {
            return power;
        }

        public String getEpgName() {
            return epgName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
