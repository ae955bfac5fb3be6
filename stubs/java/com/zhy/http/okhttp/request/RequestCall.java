/*
 * Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp), which is not served: sends one
 * built request through okhttp3 and reports to a Callback in its order (see Callback).
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A built request, sent by execute. */
public class RequestCall {
    private final String url;
    private final Object tag;
    private final RequestBody body;

    public RequestCall(String url, Object tag, RequestBody body) {
        this.url = url;
        this.tag = tag;
        this.body = body;
    }

    public <T> void execute(final Callback<T> callback) {
        // Unlike okhttputils, which requests the URL as given, this stub passes it through
        // OkHttpUtils.target, so a set kywisdom.server property replaces its scheme, host and
        // port.
        Request request = new Request.Builder()
                .url(OkHttpUtils.target(url))
                .tag(tag)
                .post(counted(body, callback))
                .build();
        callback.onBefore(request);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    OkHttpUtils.onMainThread(() -> {
                        if (call.isCanceled()) {
                            callback.onError(call, new IOException("Canceled"));
                        } else {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    error(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final Call call, final Exception e, final Callback<?> callback) {
        OkHttpUtils.onMainThread(() -> callback.onError(call, e));
    }

    /** The body as it is, reporting the share written so far to inProgress on the main thread. */
    private static RequestBody counted(final RequestBody body, final Callback<?> callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long count) throws IOException {
                        super.write(source, count);
                        written += count;
                        final float progress = total > 0 ? written * 1f / total : 1f;
                        OkHttpUtils.onMainThread(() -> callback.inProgress(progress));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
