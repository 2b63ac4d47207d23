/*
 * Declares the request operations offered to callers: GET and POST forms, gateway forms and a JSON
 * form. Each takes a context, URL, headers, a show flag and a message for the loading display.
 * Results come back either through a Handler tagged with an eventType or through an HttpCallback.
 * One GET form also takes a timeout. The JSON and gateway POST forms take a Map body instead of
 * HttpParams.
 */
package com.solnevex.library.net.connection;

import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.net.callback.HttpCallback;

import java.util.Map;

public interface NetConnectionBiz {

    //get请求
    void reqGet(Context context, String url, HttpParams params, HttpHeaders headers, Handler handler, int eventType,
                boolean show, String msg);

    //get请求
    void reqGet(Context context, String url, HttpParams params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

    //get请求
    void reqGet(Context context, String url, HttpParams params, HttpHeaders headers, Handler handler, int eventType,
                boolean show, String msg, int timeout);

    /**
     * GET for a gateway URL. It takes the same arguments as the callback form of reqGet.
     */
    void reqGetGateway(Context context, String url, HttpParams params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

    //post请求
    void reqPost(Context context, String url, HttpParams params, HttpHeaders headers, Handler handler, int eventType,
                 boolean show, String msg);

    //post请求
    void reqPost(Context context, String url, HttpParams params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

    //post请求
    void reqPostLogin(Context context, String url, HttpParams params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

    //post请求json数据
    void reqPostJson(Context context, String url, Map<String, Object> params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

    /**
     * POST for a gateway URL. Like reqPostJson, it takes its body as a Map rather than HttpParams.
     */
    void reqPostGateway(Context context, String url, Map<String, Object> params, HttpHeaders headers, HttpCallback callback, boolean show, String msg);

}
