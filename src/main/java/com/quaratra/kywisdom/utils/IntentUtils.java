package com.quaratra.kywisdom.utils;

import android.content.Context;
import android.content.Intent;

import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.ui.activity.NormalWebViewActivity;

/**
 * 页面跳转: the screens that several parts of the app open, each by one static method.
 */
public class IntentUtils {

    /** 登录: the login screen, for a tap that needs a signed-in user. */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 通用网页: opens url in NormalWebViewActivity; pageTitle shows the page's own title,
     * titleColor the red title bar. flag and colorRes are taken in the callers' form and not
     * read: every caller passes false, and colorRes is not always a colour (1, 3).
     */
    public static void IntentToCommonWebView(Context context, boolean pageTitle, boolean flag,
                                             int colorRes, boolean titleColor, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", url);
        if (pageTitle) {
            intent.putExtra("title", "no");
        }
        intent.putExtra("titlColor", titleColor ? "yes" : "no");
        context.startActivity(intent);
    }
}
