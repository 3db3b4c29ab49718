/*
 * Holds one Data block that joins a product's name, image, cash price and point price with a
 * delivery address, all as read-only strings.
 */
package com.velvarel.gangbo.model;

/**
 * A product being ordered, with the default delivery address.
 */
public class ChooseGoodsModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * addressId, person, mobile and address describe the address; nothing here checks them, so
         * each can be null.
         */
        private String addressId;
        private String person;
        private String mobile;
        private String address;
        /**
         * Price and points sit side by side as text; which one applies is left to the caller.
         */
        private String goodsPrice;
        private String goodsPoint;
        private String goodsName;
        private String goodsImage;

        public String getAddressId() {
            return addressId;
        }

        public String getPerson() {
            return person;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsPoint() {
            return goodsPoint;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }
    }
}
