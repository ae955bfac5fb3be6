/*
 * Holds one order's detail as public strings, plus a nested logistics result whose data list
 * carries the tracking entries. Nothing is parsed here, so amounts, times and states stay as text,
 * and any field that is not filled in remains null.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class OrderDetailEntity{

    public String orderNum;
    public String orderId;
    public String userCash;
    public String orderState;
    public String refundInsertTime;
    public String payTime;
    public String sendTime;
    public String insertTime;
    public String receivingTime;
    public String postage;
    public String orderPayNum;
    /**
     * orderShouldPay and orderPayment are separate strings, and nothing here computes either one
     * from the other or from productPrice, productNum and postage.
     */
    public String orderShouldPay;
    public String receiverTel;
    public String sku;
    /**
     * expressJson is a nested object rather than raw text, and it is null when no logistics result
     * was attached, so check it before reading its data list.
     */
    public ExpressJsonBean expressJson;
    public String productName;
    public String productId;
    public String productNum;
    public String orderPayment;
    public String orderShipStyleName;
    public String productImg;
    public String addressArea;
    public String receiverName;
    public String productPrice;
    public String addressDetail;
    public String orderPayType;
    public String userCoupon;

    /**
     * 物流查询结果
     */
    public static class ExpressJsonBean {

        /**
         * 快递公司标识
         */
        public String com;
        /**
         * 服务器返回的信息
         */
        public String message;
        /**
         * 查询结果的状态
         */
        public String state;
        /**
         * 接口返回状态
         */
        public String status;
        /**
         * 是否签收
         */
        public String ischeck;
        /**
         * 签收状态
         */
        public String condition;
        /**
         * 运单号
         */
        public String nu;

        /**
         * 物流信息
         */
        public List<DataBean> data;

        /**
         * Each entry keeps ftime and time as unparsed text, so ordering the list by time is left
         * to the reader.
         */
        public static class DataBean {
            /**
             配送描述
             */
            public String context;
            /**
             时间
             */
            public String ftime;
            /**
             配送时间
             */
            public String time;
        }
    }
}
