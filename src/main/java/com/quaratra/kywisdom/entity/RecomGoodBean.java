package com.quaratra.kywisdom.entity;

/**
 * 推荐商品 (/app/goods/getRecommendGoods): the mine tab opens one by its goods_id.
 */
public class RecomGoodBean {
    public String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
