/*
 * Wraps a single Data object of four String fields (account, enterpriseAccount, shareAccount,
 * totalAccount) behind a plain getter and setter, on a class that extends BaseModel. The accessors
 * only store and return values, so a caller of getData() gets null until setData runs.
 */
package com.velvarel.gangbo.model;

public class AccountModel extends BaseModel {


    /**
     * Nothing here builds a default Data, so this stays null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every Data instance belongs to an enclosing AccountModel
     * instance.
     */
    public class Data {
        private String account;
        private String enterpriseAccount;
        private String shareAccount;
        private String totalAccount;

        public String getShareAccount() {
            return shareAccount;
        }

        public void setShareAccount(String shareAccount) {
            this.shareAccount = shareAccount;
        }

        public String getTotalAccount() {
            return totalAccount;
        }

        public void setTotalAccount(String totalAccount) {
            this.totalAccount = totalAccount;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getEnterpriseAccount() {
            return enterpriseAccount;
        }

        public void setEnterpriseAccount(String enterpriseAccount) {
            this.enterpriseAccount = enterpriseAccount;
        }
    }
}
