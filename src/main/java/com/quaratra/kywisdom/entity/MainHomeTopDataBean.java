/*
 * Models a response made of msg, code and a data block whose lists hold strings, classifications,
 * banners, goods and goods classifications. Every field is public, with no accessors or defaults.
 * Any list absent from the filled-in data stays null, so callers must check it before iterating.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class MainHomeTopDataBean {

    /**
     * code is a String, so comparing it to a status value must use string equality, not a numeric
     * comparison.
     */
    public String msg;
    public String code;
    public DataBean data;

    public static class DataBean {
        public List<String> strings;
        public List<NiceclassifyBean> niceclassify;
        public List<BannerBean> banner;
        public List<GoodsBean> goods;
        public List<GoodsclassifyBean> goodsclassify;

        public static class NiceclassifyBean {
            public String nice_color;
            public String nice_img;
            public String nice_sort;
            public String nice_hide;
            public String nice_theme;
            public String insert_time;
            public String nice_name;
            public String nice_id;
        }

        /**
         * This BannerBean is a class of its own, distinct from MineBannerEntity.BannerBean and
         * MineData.BannerBean even though their fields match, so an instance cannot be passed
         * where one of the others is expected.
         */
        public static class BannerBean {
            public String banner_sort;
            public String banner_url;
            public String banner_id;
            public String to_type;
            public String to_id;
            public String insert_time;
            public String banner_type;
            public String banner_background;
            public String banner_img;
        }

        public static class GoodsBean {
            /**
             * Stock, price and sales are kept as text, so any arithmetic on them needs parsing and
             * must handle null or non-numeric values.
             */
            public String goods_stock;
            public String goods_price;
            public String goods_sales;
            public String goods_name;
            public String goods_id;
            public String goods_img;
            public String is_seckill;
            public String goods_intro;
            public String hospital_name;
            public String orderNumber;
        }

        public static class GoodsclassifyBean {
            public String insert_time;
            public String classify_img;
            public String classify_name;
            public String classify_id;
        }
    }
}
