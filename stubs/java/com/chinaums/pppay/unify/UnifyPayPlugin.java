/*
 * Stand-in for ChinaUMS UnifyPay's plugin (a billing service, not served). Nothing is ever paid:
 * a WeChat request ("01") answers the listener with a not-paid code (anything but "0000"); an
 * Alipay request ("02") would finish in the Alipay app, which is not here, so nothing comes back
 * and the app asks its server (payQuery) when it is shown again.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener to = listener;
        if (!"01".equals(request.payChannel) || to == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                to.onResult("1000", "not paid (stand-in)");
            }
        });
    }
}
