package com.quaratra.kywisdom.entity;

/**
 * 下单/支付的回答 (payOrder, shopOrder, payAgain), parsed from the whole body: the order's number
 * and time, what is left to pay, and how to pay it. payChannel 0: Alipay's orderString or
 * WeChat's appPayJson; 1: UnifyPay's payCode.
 */
public class PayInfoBean {
    private String code;
    private String msg;
    public String orderNum;
    public String insertTime;
    public float orderPaymentAll;
    public String productRebateMoneyAll;
    private int payChannel;
    private String orderString;
    private AppPayJsonBean appPayJson;
    private String payCode;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public float getOrderPaymentAll() {
        return orderPaymentAll;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getOrderString() {
        return orderString;
    }

    public AppPayJsonBean getAppPayJson() {
        return appPayJson;
    }

    public String getPayCode() {
        return payCode;
    }

    /** The signed fields of a WeChat app payment. */
    public static class AppPayJsonBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
