package com.quaratra.kywisdom.base.http;

import okhttp3.Call;

/**
 * HttpUtils 的回调 for list answers: as HttpBeanCallback (the body's code, msg and whole JSON text
 * to onSuccess), and every failure also reaches the no-argument onError().
 */
public abstract class HttpListBeanCallback extends HttpBeanCallback {

    @Override
    public void onError(Call call, Exception e) {
        super.onError(call, e);
        onError();
    }

    public void onError() {
    }
}
