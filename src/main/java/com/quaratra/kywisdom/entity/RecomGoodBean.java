package com.quaratra.kywisdom.entity;

/**
 * 推荐商品 (/app/goods/getRecommendGoods, whose goods_id the mine tab opens; /app/product/getRecommendProductList
 * under the cart).
 */
public class RecomGoodBean {
    public String goods_id;
    public String productId;
    public String productName;
    public String productPrice;
    public String productImg;

    public String getGoods_id() {
        return goods_id;
    }
}
