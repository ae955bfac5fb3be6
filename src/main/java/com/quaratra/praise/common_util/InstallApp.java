package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 是否安装了某应用.
 */
public class InstallApp {
    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
