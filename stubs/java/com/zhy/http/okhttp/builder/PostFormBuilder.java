/*
 * Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp), which is not served: collects a
 * POST's url, form fields, files and tag. Fields alone go as a url-encoded form, with files as
 * multipart/form-data.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** One POST being put together; build() makes the call. */
public class PostFormBuilder {
    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFiles;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.guessContentTypeFromName(filename);
        files.addFormDataPart(name, filename,
                RequestBody.create(MediaType.get(type == null ? "application/octet-stream" : type), file));
        hasFiles = true;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (hasFiles) {
            // With files present, this stub writes the fields after the file parts, while
            // okhttputils adds its params ahead of its files in the multipart body.
            for (Map.Entry<String, String> e : params.entrySet()) {
                files.addFormDataPart(e.getKey(), e.getValue());
            }
            body = files.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new RequestCall(url, tag, body);
    }
}
