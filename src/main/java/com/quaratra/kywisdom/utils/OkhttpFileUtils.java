package com.quaratra.kywisdom.utils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 文件请求工具: its requests go through the shared client, so cancelling by tag cancels there.
 */
public class OkhttpFileUtils {
    private static final OkhttpFileUtils INSTANCE = new OkhttpFileUtils();

    public static OkhttpFileUtils getInstance() {
        return INSTANCE;
    }

    public void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
