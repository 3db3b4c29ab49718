/*
 * Holds one page of goods: Data pairs a last-page flag with GoodsList items of id, image, name and
 * points, and RecommenGoodsModel reuses GoodsList for its recommended items.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One page of points-mall goods.
 */
public class IMgoodsModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The key isLastPage maps to the field of that name.
     */
    public class Data {
        /**
         * Primitive boolean, so an absent flag reads as false.
         */
        private boolean isLastPage;
        private List<GoodsList> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public List<GoodsList> getList() {
            return list;
        }
    }

    /**
     * RecommenGoodsModel refers to this type, so changing its fields changes both replies.
     */
    public class GoodsList {
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        private String goodsPoint;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPoint() {
            return goodsPoint;
        }
    }
}
