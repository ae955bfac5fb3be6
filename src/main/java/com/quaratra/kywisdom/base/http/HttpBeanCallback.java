package com.quaratra.kywisdom.base.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * HttpUtils 的回调: reads the answer's JSON envelope and hands onSuccess the body's code as an
 * int, its msg and the whole JSON text, which the caller parses into its entity. An answer that
 * is not such JSON goes to onError like a network failure.
 */
public abstract class HttpBeanCallback extends Callback<String> {
    private int code;
    private String msg;

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String body = response.body().string().trim();
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        JsonElement message = json.get("msg");
        code = json.get("code").getAsInt();
        msg = message == null || message.isJsonNull() ? null : message.getAsString();
        return body;
    }

    @Override
    public void onResponse(String body) {
        onSuccess(code, msg, body);
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.i("网络请求失败 " + e);
    }

    public abstract void onSuccess(int code, String msg, String body);
}
