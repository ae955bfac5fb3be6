package com.quaratra.kywisdom.utils;

import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * 网络请求的公共回调.
 */
public class Utils {

    /** A request callback whose parse and result the caller writes; failures are logged here. */
    public abstract static class MyResultCallback<T> extends Callback<T> {
        @Override
        public void onError(Call call, Exception e) {
            LogUtils.i("网络请求失败 " + e);
        }
    }
}
