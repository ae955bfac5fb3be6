package com.quaratra.kywisdom.entity;

/**
 * 支付信息: the whole (flat) answer of payOrder, shopOrder and payAgain. payChannel 0: the app's own
 * Alipay (orderString) or WeChat (appPayJson); 1: UnifyPay with payCode.
 */
public class PayInfoBean {
    private String code;
    private String msg;
    public String orderNum;
    public String insertTime;
    public double orderPaymentAll;
    public double productRebateMoneyAll;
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

    public double getOrderPaymentAll() {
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

    /** WeChat's signed pay request. */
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
