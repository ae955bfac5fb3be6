/*
 * Stand-in for ShareSDK (MobTech's sharing and third-party sign-in SDK), which is not served.
 * A sign-in service is not rebuilt: this keeps the calls the app makes so its own code runs.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }
}
