package com.quaratra.kywisdom.utils;

/**
 * 防重复点击: isFastClick() is true when the last accepted click is at least a second ago,
 * so the caller goes on; a second tap within that second is dropped.
 */
public class SecondClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
