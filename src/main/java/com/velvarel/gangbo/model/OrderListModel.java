/*
 * Holds one page of mall orders: Data pairs a next-page flag with DataList orders that carry
 * goods, amounts, delivery, shipping and payment details. DataList is Serializable so one order
 * can be passed on whole. As a non-static inner class it keeps a hidden reference to its enclosing
 * OrderListModel, which Java serialization writes too. Status and exchange type are ints; every
 * other order field is a string.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of points-mall orders.
 */
public class OrderListModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * A primitive, so a missing flag reads as false and the page looks like the last;
         * IMgoodsModel and IMDetailModel use the opposite flag, isLastPage.
         */
        private boolean hasNextPage;
        private List<DataList> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<DataList> getList() {
            return list;
        }
    }

    /**
     * orderStatus 0 unpaid, 1 to ship, 2 shipped, 3 received; goodsExchangeType 0 points, 1 cash.
     */
    public class DataList implements Serializable {
        private String orderId;
        private String orderNum;
        /**
         * Both are primitive ints, so a value missing from the reply reads as 0 and looks the same
         * as a real 0 code.
         */
        private int orderStatus;
        private int goodsExchangeType;
        private String goodsName;
        private String goodsImage;
        private String goodsPoint;
        private String goodsPrice;
        private String goodsNum;
        private String orderPoint;
        private String orderPayAmount;
        private String person;
        private String mobile;
        private String address;
        /**
         * expId and shippingSn are unchecked text and can be null.
         */
        private String expId;
        private String shippingSn;
        private String memberRemark;
        private String paymentType;
        private String createdTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * The only setter, so status is the one field a caller can change in place without
         * reloading the page.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getGoodsExchangeType() {
            return goodsExchangeType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsPoint() {
            return goodsPoint;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getOrderPoint() {
            return orderPoint;
        }

        public String getOrderPayAmount() {
            return orderPayAmount;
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

        public String getExpId() {
            return expId;
        }

        public String getShippingSn() {
            return shippingSn;
        }

        public String getMemberRemark() {
            return memberRemark;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
