/*
 * Holds the recharge options as a list of Data pairs, each an amount required and the bonus it
 * earns, both as text.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * The recharge amounts (five of them) with their bonuses.
 */
public class ReChargeModel extends BaseModel {

    /**
     * The size comes from the reply; nothing here enforces a count.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String gainRequireAccount;
        private String preferentialAccount;

        public String getGainRequireAccount() {
            return gainRequireAccount;
        }

        public String getPreferentialAccount() {
            return preferentialAccount;
        }
    }
}
