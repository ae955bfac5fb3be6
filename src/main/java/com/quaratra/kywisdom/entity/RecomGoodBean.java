package com.quaratra.kywisdom.entity;

/**
 * 推荐商品 (/app/goods/getRecommendGoods).
 */
public class RecomGoodBean {
    public String goods_id;
}
