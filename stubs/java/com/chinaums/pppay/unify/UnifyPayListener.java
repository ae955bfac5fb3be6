/*
 * Stand-in for ChinaUMS UnifyPay's result listener, which is not served (see UnifyPayPlugin).
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
