package com.quaratra.kywisdom.entity;

/**
 * 推荐商品 (/app/goods/getRecommendGoods; /app/product/getRecommendProductList under the cart).
 */
public class RecomGoodBean {
    public String goods_id;
    public String productId;
    public String productName;
    public String productPrice;
    public String productImg;
}
