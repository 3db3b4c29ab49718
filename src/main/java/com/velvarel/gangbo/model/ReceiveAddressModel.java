/*
 * Holds the user's delivery addresses as a list of Serializable Data entries, each with id,
 * person, mobile, province, city, county, street address and a default flag.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class ReceiveAddressModel extends BaseModel {

    /**
     * Null when the reply has no data.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * isDefault is "1" for the default address, "0" otherwise.
     */
    public class Data implements Serializable {
        private String addressId;
        private String person;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * The default flag is the only field with a setter, so a caller can move the default
         * between entries in place; nothing here keeps exactly one entry at "1".
         */
        private String isDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getPerson() {
            return person;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
