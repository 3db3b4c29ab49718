/*
 * Holds one product's detail in a single Data block: exchange type, price, points, origin, stock,
 * description, restrictions and two sets of three image links. Every field is a String with a
 * getter and no setter, so the block is read-only once filled.
 */
package com.velvarel.gangbo.model;

/**
 * A points-mall product.
 */
public class GoodsDetailModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * goodsExchangeType "0" points, "1" cash; a goodsStorage of "0" is sold out.
     */
    public class Data {
        /**
         * The exchange type and the stock are strings, so callers compare text, and a null stock
         * is not the same as "0".
         */
        private String goodsExchangeType;
        private String goodsPrice;
        private String goodsPoint;
        private String goodsName;
        private String goodsOrigin;
        private String goodsStorage;
        private String goodsContext;
        private String goodsRestrictions;
        /**
         * Images come in fixed numbered slots, three detail and three banner; an unused slot stays
         * null, and a fourth image would need a new field and getter.
         */
        private String imageDetail1;
        private String imageDetail2;
        private String imageDetail3;
        private String imageBroadcast1;
        private String imageBroadcast2;
        private String imageBroadcast3;

        public String getGoodsExchangeType() {
            return goodsExchangeType;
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

        public String getGoodsOrigin() {
            return goodsOrigin;
        }

        public String getGoodsStorage() {
            return goodsStorage;
        }

        public String getGoodsContext() {
            return goodsContext;
        }

        public String getGoodsRestrictions() {
            return goodsRestrictions;
        }

        public String getImageDetail1() {
            return imageDetail1;
        }

        public String getImageDetail2() {
            return imageDetail2;
        }

        public String getImageDetail3() {
            return imageDetail3;
        }

        public String getImageBroadcast1() {
            return imageBroadcast1;
        }

        public String getImageBroadcast2() {
            return imageBroadcast2;
        }

        public String getImageBroadcast3() {
            return imageBroadcast3;
        }
    }
}
