/*
 * A goods and order record kept in public fields that also serves as an ICartItem. It reports its
 * item type through the interface methods, and that type starts as TYPE_CHILD.
 */
package com.quaratra.kywisdom.entity;

public class GoodsBean implements ICartItem {

    public String goods_details;
    public String insert_time;
    public String goods_name;
    public String hospital_id;
    public String goods_id;
    public String collection_id;
    public String shop_id;
    public String goods_img;
    public String goods_sort;
    public String collection_type;
    public String goods_sales;
    public String goods_price;
    public String classify_id;
    public String goods_state;
    public String goods_stock;
    public String goods_intro;
    public String goods_listimg;
    public String video_name;
    public String video_img;
    public String video_url;
    public String video_id;
    public String doctor_id;
    public String is_seckill;
    public String order_number;
    /**
     * shopId and shop_id are distinct fields, as are orderNumber and order_number. Writing one
     * never updates its twin.
     */
    public String shopId;
    public String productName;
    public String productNum;
    public String productImg;


    public String productId;
    public String orderId;
    public String orderNumber;
    public String orderPayment;
    public String orderShouldPay;
    public String orderState;
    public String orderNum;
    public String goods_original_price;
    public String hospital_name;
    public String goodsType;
    /**
     * Starts as TYPE_CHILD, taken through ICartItem. The field is public, so a direct write
     * bypasses setItemType, but getItemType still returns it.
     */
    public int itemType = TYPE_CHILD;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
