package com.quaratra.praise.common_util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具: showToast for a context at hand, custom for code that only has the application
 * context given to init.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Context context;

    public static ToastUtils instant() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public static ToastUtils init(Context context) {
        instant().context = context.getApplicationContext();
        return instance;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text with the context given to init; duration is in milliseconds, anything up to
     * two seconds being a short toast.
     */
    public static void custom(String text, int duration) {
        if (instance == null || instance.context == null) return;
        Toast.makeText(instance.context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
