/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: the outcome of one
 * request as handed to a callback.
 */
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * code() is the HTTP status, or -1 when no HTTP response arrived (then getException() says why).
 * body() is what the callback's convertResponse made of the response body.
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(T body, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /**
     * This stub has no headers(), isSuccessful() or isFromCache(), which the library's Response
     * provides.
     */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
