package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether another app is on the device. */
public class InstallApp {
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    /** True when the Alipay app is installed. */
    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
