/*
 * Stand-in for ChinaUMS UnifyPay's result listener (a billing service, not served).
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
