/*
 * Stand-in for ShareSDK (MobTech's sharing and third-party sign-in SDK), which is not served.
 * A sign-in service is not rebuilt: this keeps the calls the app makes so its own code runs.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    /** The platform of that name (QQ.NAME, Wechat.NAME), null for any other. */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }
}
