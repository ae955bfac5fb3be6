/*
 * Computes the screen's height-to-width ratio from the display metrics.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕比例
 */
public class WindowDisplayManager {
    /** Height over width of the screen. */
    public static float getRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A zero width returns 0 instead of dividing; for example, 2340 over 1080 gives about
        // 2.17.
        return dm.widthPixels == 0 ? 0 : (float) dm.heightPixels / dm.widthPixels;
    }
}
