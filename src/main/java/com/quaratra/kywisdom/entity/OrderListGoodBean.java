/*
 * Extends GoodBean with public order strings for one order row: number, id, payment, amount due,
 * state and quantity.
 */
package com.quaratra.kywisdom.entity;

public class OrderListGoodBean extends GoodBean{

    /**
     * 订单号
     */
    public String orderNum;
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 支付 金额
     */
    public String orderPayment;
    /**
     * 应付金额
     */
    public String orderShouldPay;
    /**
     * 订单状态
     */
    public String orderState;
    /**
     * 商品数量
     */
    public String productNum;
}
