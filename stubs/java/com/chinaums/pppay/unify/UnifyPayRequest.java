/*
 * Stand-in for ChinaUMS UnifyPay's pay request (a billing service, not served): the channel
 * ("01" WeChat, "02" Alipay) and the server's pay data.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
