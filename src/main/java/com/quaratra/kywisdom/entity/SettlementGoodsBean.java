package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * 订单预览 (/app/product/getOrderView): the address the order goes to (an object even when the
 * user has none: its id is then null), the goods with their counts, and the amounts.
 */
public class SettlementGoodsBean {
    public UserAddressBean userAddress;
    public List<ProductsBean> goods;
    /** What is to be paid: goods plus postage. */
    public String goodsTotalPrice;
    /** The number of pieces, all goods' counts added. */
    public String goodsSize;
    /** The user's balance. */
    public String userCash;
    /** The user's coupon amount. */
    public String userCoupon;
    public String postage;
    public String productTotalPrice;
    public String totalPrice;

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public List<ProductsBean> getGoods() {
        return goods;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    /** One good of the order: a product (in one SKU) and how many. */
    public static class ProductsBean {
        public String productId;
        public String productName;
        public String productImg;
        public String productPrice;
        public String productNum;
        public String skuId;
        public String sku;
    }
}
