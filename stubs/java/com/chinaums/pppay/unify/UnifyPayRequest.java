/*
 * Stand-in for ChinaUMS UnifyPay's request, which is not served (see UnifyPayPlugin).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "01" WeChat, "02" Alipay. */
    public String payChannel;
    public String payData;
}
