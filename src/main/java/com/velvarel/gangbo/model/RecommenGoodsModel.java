/*
 * Holds the mall home as one Data block: the user's points as text, a list of banners with image
 * and target links, and recommended goods typed as IMgoodsModel.GoodsList.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * The points-mall home: the user's points, banners and recommended goods.
 */
public class RecommenGoodsModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String point;
        private List<Banner> banner;
        /**
         * Shares IMgoodsModel.GoodsList, so these items have the same fields as the goods on a
         * goods page.
         */
        private List<IMgoodsModel.GoodsList> recommandGoods;

        public String getPoint() {
            return point;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        public List<IMgoodsModel.GoodsList> getRecommandGoods() {
            return recommandGoods;
        }
    }

    public class Banner {
        private String imgUrl;
        private String accessUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAccessUrl() {
            return accessUrl;
        }
    }
}
