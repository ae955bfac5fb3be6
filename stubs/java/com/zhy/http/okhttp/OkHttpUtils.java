/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, its 2.x callbacks without request ids), which is
 * not served. Only what the app calls: post() forms and uploads, tags and cancelTag. It hands the
 * work on to okhttp3. When the system property kywisdom.server names a base URL (for example
 * http://127.0.0.1:8080), every request goes there with its path and query kept; unset, requests
 * go to the hosts the code names.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** The shared client: builders start here and requests are cancelled here by tag. */
public class OkHttpUtils {
    /** System property naming the server every request is sent to instead of the code's host. */
    public static final String SERVER = "kywisdom.server";

    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every queued or running request made with this tag; their callbacks get onError. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** The URL a request goes to: the code's own, or the same path and query on kywisdom.server. */
    public static HttpUrl target(String url) {
        HttpUrl named = HttpUrl.get(url);
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return named;
        }
        HttpUrl here = HttpUrl.get(server);
        return named.newBuilder().scheme(here.scheme()).host(here.host()).port(here.port()).build();
    }

    /** Runs the task on the app's main thread, where callbacks are delivered. */
    public static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
