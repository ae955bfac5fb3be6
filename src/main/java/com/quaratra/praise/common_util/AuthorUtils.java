package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限与尺寸: whether runtime permissions are held (for the context given last to the
 * constructor) and dp to px.
 */
public class AuthorUtils {
    private static Context context;

    public AuthorUtils(Context context) {
        AuthorUtils.context = context.getApplicationContext();
    }

    /** True when every permission is already granted. */
    public static boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when every result of a permission request is a grant. */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
