/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: one HTTP request being
 * built, then run on OkHttp.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The builder methods return the request itself, so calls chain. execute(callback) runs it
 * asynchronously; execute() runs it on the calling thread.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    /**
     * OkGo.cancelTag(tag) cancels the request later.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Adds every header of headers; null adds none.
     */
    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Adds every parameter of params, replacing the values of keys already present; null adds
     * none.
     */
    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                this.params.fileParamsMap.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /**
     * The OkHttp request: url, method and body come from the subclass, headers and tag from here.
     */
    protected abstract okhttp3.Request.Builder generateRequest();

    private okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.tag(tag);
        return builder.build();
    }

    /**
     * Runs the request on the calling thread and returns OkHttp's response, which the caller
     * closes.
     */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    /**
     * Runs the request on OkHttp's threads. HTTP 2xx goes through callback.convertResponse to
     * onSuccess. Any other status goes to onError with the body converted the same way when that
     * works, and with getRawResponse() still holding an unread copy of the body. No response at
     * all goes to onError with code -1 and the exception.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        runOnMain(delivery, new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            // a malformed url: nothing can be sent
            deliverError(delivery, null, callback, Response.<T>error(null, null, null, e));
            return;
        }
        // The call is sent to OkHttp exactly once: this stub has no retry count and no cache mode,
        // while OkGo applies its retryCount and cacheMode settings around the call.
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, call, callback, Response.<T>error(null, call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        T body = callback.convertResponse(response);
                        deliverSuccess(delivery, call, callback, Response.success(body, call, response));
                    } catch (Throwable t) {
                        deliverError(delivery, call, callback, Response.<T>error(null, call, response, t));
                    } finally {
                        response.close();
                    }
                } else {
                    byte[] bytes;
                    MediaType contentType;
                    try {
                        ResponseBody raw = response.body();
                        contentType = raw == null ? null : raw.contentType();
                        bytes = raw == null ? new byte[0] : raw.bytes();
                    } catch (IOException e) {
                        deliverError(delivery, call, callback, Response.<T>error(null, call, null, e));
                        return;
                    } finally {
                        response.close();
                    }
                    okhttp3.Response kept = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
                    T body = null;
                    try {
                        body = callback.convertResponse(response.newBuilder().body(ResponseBody.create(contentType, bytes)).build());
                    } catch (Throwable ignored) {
                        // the error is reported with no body
                    }
                    IOException exception = new IOException("HTTP " + response.code() + " " + response.message());
                    deliverError(delivery, call, callback, Response.error(body, call, kept, exception));
                }
            }
        });
    }

    private static void runOnMain(Handler delivery, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            delivery.post(runnable);
        }
    }

    private static <T> void deliverSuccess(Handler delivery, final Call call, final AbsCallback<T> callback, final Response<T> response) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    private static <T> void deliverError(Handler delivery, final Call call, final AbsCallback<T> callback, final Response<T> response) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
