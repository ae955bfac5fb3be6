/*
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp, 2.x without request ids), which is not
 * served. Order of calls: onBefore at once on the caller's thread, inProgress while the body is
 * sent, parseNetworkResponse on a worker thread, then onResponse or onError on the main thread.
 * Non-2xx answers, parse errors, failures and cancels all go to onError.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** What a request reports back, typed by what parseNetworkResponse makes of the answer. */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    /** Share of the request body sent so far, 0..1, on the main thread. */
    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
