/*
 * Stand-in for Alipay's PayTask (the Alipay SDK, a billing service that is not served): payV2
 * always answers that the order was not paid, so the app's own not-paid path runs.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's answer map: resultStatus "9000" would be paid; this one never is. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid (stand-in)");
        return result;
    }
}
