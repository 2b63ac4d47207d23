/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: what a request tells its
 * caller.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart, onSuccess, onError and onFinish run on the main thread: onStart when the request is
 * executed, then onSuccess (HTTP 2xx and convertResponse succeeded) or onError (no response, any
 * other status, or convertResponse failed), then onFinish. convertResponse runs on OkHttp's thread.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    /**
     * This stub has no uploadProgress, downloadProgress or onCacheSuccess, which the library's
     * callbacks have for progress and cache hits.
     */
    public void onFinish() {
    }

    /**
     * Turns the HTTP response into the body handed to onSuccess/onError.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
