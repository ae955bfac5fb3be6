/*
 * Caches the screen width in pixels, read from the display metrics on first request.
 */
package com.quaratra.praise.common_util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {
    private static int screenWidth;

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        // Zero means not yet read, so this call fills the cache.
        if (screenWidth == 0) init(context);
        return screenWidth;
    }
}
