/*
 * Stand-in for Alipay's AuthTask (the Alipay SDK, not served): authV2 always answers that the
 * authorisation did not go through, so the app's own error path runs.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not authorised (stand-in)");
        return result;
    }
}
