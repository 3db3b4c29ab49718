/*
 * Holds a month's invoice requests as a list of Data entries, each with status, type, amount and
 * contact details, company tax and bank details, an email and up to three licence image links.
 * Data is Serializable so an entry can be passed whole. As a non-static inner class it also keeps
 * a hidden reference to its enclosing model, which Java serialization writes along with it.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Invoices asked for in a month.
 */
public class InvoiceHistoryModel extends BaseModel {

    /**
     * Null when the reply has no data; nothing here puts an empty list in its place.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * status "0" pending, "1" rejected, "2" issued; type "2" special VAT, "3" electronic, "4" paper.
     */
    public class Data implements Serializable {
        private String status;
        private String type;
        private String addTime;
        private String amount;
        private String userName;
        private String phone;
        private String title;
        private String area;
        private String address;
        /**
         * The company fields from taxpayerNum to bankAccount, and emailAddress, are unchecked
         * strings, so any of them can be null for a given invoice.
         */
        private String taxpayerNum;
        private String companyAddress;
        private String companyPhone;
        private String bank;
        private String bankAccount;
        private String emailAddress;
        /**
         * Three numbered licence slots; an unused slot stays null.
         */
        private String licenseUrl1;
        private String licenseUrl2;
        private String licenseUrl3;

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getTaxpayerNum() {
            return taxpayerNum;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getLicenseUrl1() {
            return licenseUrl1;
        }

        public String getLicenseUrl2() {
            return licenseUrl2;
        }

        public String getLicenseUrl3() {
            return licenseUrl3;
        }
    }
}
