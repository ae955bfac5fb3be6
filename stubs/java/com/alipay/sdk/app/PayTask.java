/*
 * Stand-in for the Alipay SDK's PayTask, which is not served. Billing is not rebuilt: every payment
 * answers unpaid (resultStatus 6001, the user left the payment), so the app's own failure path runs.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result map the app reads: resultStatus, result, memo. Always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
