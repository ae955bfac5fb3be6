/*
 * Writes info-level log lines under one fixed tag; a null message logs as "null".
 */
package com.quaratra.praise.common_util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "kywisdom";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
