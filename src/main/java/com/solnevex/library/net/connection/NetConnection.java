/*
 * Sends HTTP requests through OkGo and turns each reply into a NetBean, which goes either to an
 * HttpCallback or, as an Android Message, to a Handler. Every request is first logged by a
 * printlnReqValue overload, then tagged with the calling Context and run with a DialogCallback
 * built from is_dialog and title. Two reply formats are handled. The older methods count a body
 * "code" of 0 as success and build beans through repSuccess and repError. The gateway methods pass
 * both OkGo callbacks to repResponse, which needs HTTP 200 and a body code of 200. Connection
 * failures raise a toast through readNetworkOnException, and expired-login codes go to
 * repError401.
 */
package com.solnevex.library.net.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.solnevex.library.R;
import com.solnevex.library.bean.NetResponse;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.DialogCallback;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.JsonFormat;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of requests; all per-request state lives
 * in the final parameters captured by the anonymous callbacks.
 */
public class NetConnection implements NetConnectionBiz {

    /**
     * HttpCallback form of the GET. A reply reaches onSuccess only when the HTTP status is 200 and
     * the body code is 0. Any other parsed reply goes to onError, and a connection failure goes to
     * onNetConned.
     */
    @Override
    public void reqGet(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        // On a GET, OkGo sends the params as the query string, and the headers are attached
        // unchanged.
        GetRequest getRequest = OkGo.get(url).headers(reqHeaders).params(reqParams);
        // Tagging with the context lets OkGo cancel every request started from that context by the
        // same tag.
        getRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                // A null response is treated as no connection: the network toast is shown and
                // onNetConned gets code -1 with empty texts.
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, "", ""));
                } else {
                    // HTTP 200 is only a transport success; the body decides. repSuccess defaults
                    // a missing "code" to 1024, so such a body goes to onError with the parsed
                    // bean instead of onSuccess.
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                httpCallback.onSuccess(bean);
                            } else {
                                httpCallback.onError(bean);
                            }
                            break;
                        // A code of -1 is handled as a connection failure. onNetConned receives
                        // the exception's toString as the second field and its message as the
                        // third, not a parsed body.
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        // Any other status, for example 404, is parsed by repError. repError also
                        // shows the network toast for 400 and 500 and runs the re-login flow for
                        // 401.
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }

            // Mirrors onSuccess without the 200 branch; unlike there, a null response here passes
            // null texts to onNetConned.
            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, null, null));
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Handler form of the GET. On success it posts a Message whose what is the caller's value and
     * whose obj is the body's data string. Every failure posts a Message with a NetBean in its
     * Bundle, and what is set to the HTTP status, or to -1 when there is no connection.
     */
    @Override
    public void reqGet(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final Handler handler, final int what, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        GetRequest getRequest = OkGo.get(url).headers(reqHeaders).params(reqParams);
        getRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                // Unlike onError, a null response here posts what = -1 without showing the network
                // toast.
                if (null == httpReq) {
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                handleMessage(bean.getRepData(), handler, what);
                            } else {
                                // The server's message is toasted, then the same response is
                                // parsed again by repError and posted with what = 200, the HTTP
                                // status, rather than the caller's what.
                                ToastUtils.toast(bean.getRepMsg());
                                getMessage(repError(context, httpReq), handler, httpReq.code());
                            }
                            break;
                        case -1:
                            readNetworkOnException(context);
                            // Only the code -1 is passed on; the bean's texts are empty, whereas
                            // the HttpCallback methods pass the exception text.
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same as the Handler GET above, except that a successful reply also carries item in
     * Message.arg1, so the handler gets the caller's item back along with the data.
     */
    @Override
    public void reqGet(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final Handler handler, final int what, boolean is_dialog, String title, final int item) {
        printlnReqValue(url, reqParams);
        GetRequest getRequest = OkGo.get(url).headers(reqHeaders).params(reqParams);
        getRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                if (null == httpReq) {
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                handleMessage(bean.getRepData(), handler, what, item);
                            } else {
                                ToastUtils.toast(bean.getRepMsg());
                                getMessage(repError(context, httpReq), handler, httpReq.code());
                            }
                            break;
                        case -1:
                            readNetworkOnException(context);
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Handler form of the POST. The params are sent as one JSON body instead of form fields, and
     * replies are routed exactly as in the Handler GET.
     */
    @Override
    public void reqPost(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final Handler handler, final int what, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        Map<String, Object> maps = new HashMap<>();
        String jsonStr = "";
        // Each key keeps only the first value of its list, so {"id":["3","4"]} becomes {"id":"3"}.
        // With null params or a null urlParamsMap, jsonStr stays as initialised.
        if (null != reqParams && null != reqParams.urlParamsMap) {
            for (String key : reqParams.urlParamsMap.keySet()) {
                maps.put(key, reqParams.urlParamsMap.get(key).get(0));
            }
            JSONObject jsonObject = new JSONObject(maps);
            jsonStr = jsonObject.toString();
        }
        // upJson sends the string as the request body with a JSON content type, so the server sees
        // one object, not query or form fields.
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).upJson(jsonStr);
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                // Unlike the Handler GETs, a null response in this onSuccess also shows the
                // network toast.
                if (null == httpReq) {
                    readNetworkOnException(context);
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                handleMessage(bean.getRepData(), handler, what);
                            } else {
                                ToastUtils.toast(bean.getRepMsg());
                                getMessage(repError(context, httpReq), handler, httpReq.code());
                            }
                            break;
                        case -1:
                            readNetworkOnException(context);
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    getMessage(new NetBean(-1, "", ""), handler, -1);
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            getMessage(new NetBean(httpReq.code(), "", ""), handler, -1);
                            break;
                        default:
                            getMessage(repError(context, httpReq), handler, httpReq.code());
                            break;
                    }
                }
            }
        });
    }

    /**
     * HttpCallback form of the JSON POST. The params are flattened as in the Handler form, and
     * results go to onSuccess, onError or onNetConned by the same rules as the HttpCallback GET.
     */
    @Override
    public void reqPost(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        Map<String, Object> maps = new HashMap<>();
        String jsonStr = "";
        if (null != reqParams && null != reqParams.urlParamsMap) {
            for (String key : reqParams.urlParamsMap.keySet()) {
                maps.put(key, reqParams.urlParamsMap.get(key).get(0));
            }
            JSONObject jsonObject = new JSONObject(maps);
            jsonStr = jsonObject.toString();
        }
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).upJson(jsonStr);
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, "", ""));
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                httpCallback.onSuccess(bean);
                            } else {
                                httpCallback.onError(bean);
                            }
                            break;
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, null, null));
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends the params as form fields rather than JSON and handles replies like the HttpCallback
     * GET, so success still needs HTTP 200 and body code 0.
     */
    @Override
    public void reqPostLogin(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).params(reqParams);
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, "", ""));
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                httpCallback.onSuccess(bean);
                            } else {
                                httpCallback.onError(bean);
                            }
                            break;
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, null, null));
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }

            }
        });
    }

    /**
     * Gateway GET. Both OkGo callbacks go to repResponse, which decides between success and error
     * from the HTTP status and the body code, not from which callback OkGo invoked.
     */
    @Override
    public void reqGetGateway(final Context context, String url, HttpParams reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        GetRequest getRequest = OkGo.get(url).headers(reqHeaders).params(reqParams);
        getRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }

            @Override
            public void onError(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }
        });
    }

    @Override
    public void reqPostGateway(final Context context, String url, Map<String, Object> reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        JSONObject jsonObject = reqParams == null ? new JSONObject() : new JSONObject(reqParams);
        printlnReqValue(url, reqParams);
        // The map is serialized with fastjson; reqPostJson instead builds an org.json object. Both
        // are sent as a JSON body.
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).upJson(com.alibaba.fastjson.JSONObject.toJSONString(reqParams));
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }

            @Override
            public void onError(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }
        });
    }

    /**
     * Posts the list of strings as a JSON array, for example ["a","b"], and hands every reply to
     * repResponse like the other gateway methods.
     */
    public void reqPostLoginGatewayIds(final Context context, String url, List<String> reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).upJson(com.alibaba.fastjson.JSONObject.toJSONString(reqParams));
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }

            @Override
            public void onError(Response<String> httpReq) {
                repResponse(httpCallback, context, httpReq);
            }
        });
    }

    /**
     * Sends the map as an org.json object. Replies follow the code-0 rules of the HttpCallback
     * GET, except that a null response in onError passes empty texts rather than null.
     */
    @Override
    public void reqPostJson(final Context context, String url, Map<String, Object> reqParams, HttpHeaders reqHeaders, final HttpCallback httpCallback, boolean is_dialog, String title) {
        printlnReqValue(url, reqParams);
        JSONObject jsonObject = new JSONObject(reqParams);
        // org.json serializes the values here, so nested maps or lists are converted by its rules
        // rather than by fastjson's.
        PostRequest postRequest = OkGo.post(url).headers(reqHeaders).upJson(jsonObject);
        postRequest.tag(context).execute(new DialogCallback(context, is_dialog, title) {

            @Override
            public void onSuccess(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, "", ""));
                } else {
                    switch (httpReq.code()) {
                        case 200:
                            NetBean bean = repSuccess(context, httpReq);
                            if (bean.getRepCode() == 0) {
                                httpCallback.onSuccess(bean);
                            } else {
                                httpCallback.onError(bean);
                            }

                            break;
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> httpReq) {
                if (null == httpReq) {
                    readNetworkOnException(context);
                    httpCallback.onNetConned(new NetBean(-1, "", ""));
                } else {
                    switch (httpReq.code()) {
                        case -1:
                            readNetworkOnException(context);
                            httpCallback.onNetConned(new NetBean(httpReq.code(), httpReq.getException().toString(), httpReq.getException().getMessage()));
                            break;
                        default:
                            httpCallback.onError(repError(context, httpReq));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Parses a 200 body into a NetBean, copying code, data and message when present. For
     * {"code":0,"data":{"id":5},"message":"ok"} the bean gets repCode 0, success true and repData
     * as the JSON text {"id":5}. If parsing throws, the exception is only printed, and the bean
     * keeps the HTTP code plus NetBean's own defaults.
     */
    private NetBean repSuccess(Context context, Response<String> httpReq) {
        NetBean bean = new NetBean();
        bean.setHttpCode(httpReq.code());

        String body = httpReq.body();
        String data = "";
        String msg = "";
        // 1024 is the fallback when the body has no "code", so such a body never compares equal to
        // 0 and never counts as success.
        int code = 1024;
        ZLLogger.debug("\n--------------------------RESULT--------------------------");
        ZLLogger.debug("request-url=" + httpReq.getRawCall().request().url());
        // Line breaks and tabs are stripped so the body logs as a single line.
        ZLLogger.debug(body.replace("\n", "").replace("\t", ""));
        ZLLogger.debug("---------------------------END---------------------------\n");
        try {
            // A body that is not a JSON object makes this throw or yields null; either way the
            // failure lands in the catch below.
            com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(body);
            if (parse.containsKey("code")) {
                code = parse.getInteger("code");
            }
            if (parse.containsKey("data")) {
                data = parse.getString("data");
            }
            if (parse.containsKey("message")) {
                msg = parse.getString("message");
            }

            // A body code of -1 gets the same network toast as a lost connection. 9999 and every
            // other non-zero code only mark the bean unsuccessful.
            if (-1 == code) {
                readNetworkOnException(context);
            } else if (code == 0) {
                bean.setSuccess(true);
            } else if (9999 == code) {
                bean.setSuccess(false);
            } else {
                bean.setSuccess(false);
            }

            // The fields are set only after the whole parse succeeds, so on an exception none of
            // them is partly filled.
            bean.setRepJson(parse.toJSONString());
            bean.setRepCode(code);
            bean.setRepData(data);
            bean.setRepMsg(msg);
            bean.setHttpBody(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Builds a NetBean for a non-200 reply, or for any reply that reaches onError. It reads code,
     * data, message and error from the body and keeps the defaults (code 1024, empty strings) when
     * they are absent. For HTTP 401 with {"code":80001,"message":"expired"}, the bean holds 80001
     * and "expired", and repError401 runs.
     */
    private NetBean repError(Context context, Response<String> httpReq) {
        NetBean bean = null;
        try {
            bean = new NetBean();
            bean.setHttpCode(httpReq.code());
            String body = httpReq.body();
            String data = "";
            String msg = "";
            int code = 1024;
            String error = "";

            ZLLogger.debug("\n--------------------------RESULT--------------------------");
            ZLLogger.debug("request-url=" + httpReq.getRawCall().request().url());
            ZLLogger.debug(body);
            ZLLogger.debug("---------------------------END---------------------------\n");

            // If this throws, the catch skips everything after it, including the status handling,
            // so the bean keeps only its HTTP code.
            com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(body);
            // parse is null when fastjson finds nothing to parse; in that case repJson stays unset
            // while the defaults below are still stored.
            if (null != parse) {
                if (parse.containsKey("code")) {
                    code = parse.getInteger("code");
                }
                if (parse.containsKey("data")) {
                    data = parse.getString("data");
                }
                if (parse.containsKey("message")) {
                    msg = parse.getString("message");
                }
                if (parse.containsKey("error")) {
                    error = parse.getString("error");
                }
                bean.setRepJson(parse.toJSONString());
            }
            bean.setRepCode(code);
            bean.setRepData(data);
            bean.setRepMsg(msg);
            bean.setRepError(error);
            bean.setHttpBody(body);

            // These status side effects run after the bean is filled, so the caller still receives
            // the parsed body even when the login flow starts.
            switch (httpReq.code()) {
                case 400:
                    readNetworkOnException(context);
                    break;
                case 401:
                    repError401(context);
                    break;
                case 500:
                    readNetworkOnException(context);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Shared reply handler for the gateway methods, used by both OkGo callbacks. Success needs
     * HTTP 200 and a body code of 200. For example, HTTP 200 with code 0 goes to onError, and HTTP
     * 200 with code 80001 runs repError401 and then onError. Only a null response reaches
     * onNetConned; every other reply ends in onSuccess or onError.
     */
    private void repResponse(HttpCallback httpCallback, Context context, Response<String> httpReq) {
        if (null == httpReq) {
            readNetworkOnException(context);
            httpCallback.onNetConned(new NetBean(-1, null, null));
        } else {
            // Created before the try so the catch can still hand it to onError, filled only as far
            // as reading and parsing got.
            NetBean bean = new NetBean();
            try {
                int code = httpReq.code();
                // Bodies OkGo did not convert are read from the raw OkHttp response. ResponseBody.string()
                // consumes the stream, so it can be read only once per response.
                String body = httpReq.body() != null ? httpReq.body() : httpReq.getRawResponse().body().string();

                ZLLogger.debug("--------------------------RESULT--------------------------");
                ZLLogger.debug("url=" + httpReq.getRawCall().request().url());
                ZLLogger.debug(body.replace("\n", "").replace("\t", ""));
                ZLLogger.debug("---------------------------END---------------------------");

                bean.setHttpCode(code);
                // The body's message fills both repMsg and repError. If the body is not JSON, the
                // parse or the getCode call below throws into the catch.
                NetResponse netResponse = com.alibaba.fastjson.JSONObject.parseObject(body, NetResponse.class);

                bean.setRepCode(netResponse.getCode());
                bean.setRepData(netResponse.getData());
                bean.setRepMsg(netResponse.getMessage());
                bean.setRepError(netResponse.getMessage());
                bean.setHttpBody(body);

                switch (code) {
                    case 200:
                        if (netResponse.getCode() == 200) {
                            httpCallback.onSuccess(bean);
                        } else {
                            // A token code inside an HTTP 200 reply is treated like HTTP 401:
                            // repError401 runs before onError.
                            if (checkToken(netResponse.getCode())) {
                                repError401(context);
                                httpCallback.onError(bean);
                            } else {
                                httpCallback.onError(bean);
                            }
                        }
                        break;
                    // HTTP 401 always runs the re-login flow, whatever the body code is.
                    case 401:
                        repError401(context);
                        httpCallback.onError(bean);
                        break;
                    // A 500 counts as an expired login only when its body carries one of the token
                    // codes; other 500s just go to onError, with no toast.
                    case 500:
                        if (checkToken(netResponse.getCode())) {
                            repError401(context);
                            httpCallback.onError(bean);
                        } else {
                            httpCallback.onError(bean);
                        }
                        break;
                    default:
                        httpCallback.onError(bean);
                        break;
                }
            } catch (Exception e) {
                // Any exception while reading or parsing still reports onError, so the caller gets
                // a result with whatever fields were set.
                e.printStackTrace();
                httpCallback.onError(bean);
            }
        }
    }

    /**
     * Body codes that repResponse handles like HTTP 401; they are checked only for 200 and 500
     * replies.
     */
    private boolean checkToken(int code) {
        return (code == 80001|| code == 81008 || code == 80002) ;
    }

    /**
     * Success message: the body's data string goes in obj and the caller's what is kept, so the
     * handler reads the payload without a Bundle.
     */
    private void handleMessage(String obj, Handler handler, int what) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * arg1 returns the caller's item with the data.
     */
    private void handleMessage(String obj, Handler handler, int what, int item) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        message.arg1 = item;
        handler.sendMessage(message);
    }

    /**
     * Failure message: the NetBean travels in the Bundle under the key "NetBean", its simple class
     * name. what holds the HTTP status or -1, so receivers read failures from getData() rather
     * than obj.
     */
    private void getMessage(NetBean bean, Handler handler, int what) {
        Message message = new Message();
        message.what = what;
        Bundle data = new Bundle();
        data.putSerializable(NetBean.class.getSimpleName(), bean);
        message.setData(data);
        handler.sendMessage(message);
    }

    //没有找到地址、连接失败
    private static void readNetworkOnException(final Context context) {
        // Only an Activity is used to post to the UI thread; for any other context no toast is
        // shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.toast(context.getResources().getString(R.string.toast_net_no_null));
                }
            });
        }
    }

    //连接失败
    private static void readNetworkOnException(final Context context, final String msg) {
        // Same Activity check as above, but it shows the given text instead of the stock network
        // message.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.toast(msg);
                }
            });
        }
    }

    //身份验证失效：清除用户并跳转登录
    private void repError401(Context context) {
        // With no stored user there is nothing to clear, so only the toast is shown and no login
        // screen opens.
        if (SharedUtils.getUser(context) == null) {
            ToastUtils.toast("身份验证失效,请重新登录");
        } else {
            // The stored user is cleared for every context. The toast and the login screen appear
            // only when the context is an Activity.
            SharedUtils.clearUser(context);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast("身份验证失效,请重新登录");
                        // Runs on the UI thread after the user has been cleared.
                        LoginUtils.loginForResult(activity);
                    }
                });
            }
        }
    }

    //请求数据
    private void printlnReqValue(String url, Map<String, Object> reqParams) {
        ZLLogger.debug("--------------------------start--------------------------");
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("\n");
        // The map is appended as JsonFormat-formatted JSON only when StringUtils.isNotEmpty
        // accepts it; otherwise just the URL is logged.
        if (StringUtils.isNotEmpty(reqParams)) sb.append(JsonFormat.format(com.alibaba.fastjson.JSONObject.toJSONString(reqParams)));
        ZLLogger.debug(sb.toString());
        ZLLogger.debug("---------------------------end--------------------------");
    }

    //请求数据
    private void printlnReqValue(String url, HttpParams reqParams) {
        ZLLogger.debug("--------------------------start--------------------------");
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("\n");
        if (StringUtils.isNotEmpty(reqParams) && StringUtils.isNotEmpty(reqParams.urlParamsMap)) {
            // Each value in urlParamsMap is a list, so square brackets are stripped to log single
            // values plainly: {"id":["3"]} logs as {"id":"3"}. Brackets inside the values
            // themselves are removed as well.
            sb.append(JsonFormat.format(com.alibaba.fastjson.JSONObject.toJSONString(reqParams.urlParamsMap).replace("[", "").replace("]", "")));
        }
        ZLLogger.debug(sb.toString());
        ZLLogger.debug("---------------------------end---------------------------");
    }

    //请求数据
    private void printlnReqValue(String url, List<String> reqParams) {
        ZLLogger.debug("--------------------------start--------------------------");
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("\n");
        // Logs the list as a JSON array formatted by JsonFormat, matching the array body that
        // reqPostLoginGatewayIds sends.
        if (StringUtils.isNotEmpty(reqParams)) sb.append(JsonFormat.format(com.alibaba.fastjson.JSONObject.toJSONString(reqParams)));
        ZLLogger.debug(sb.toString());
        ZLLogger.debug("---------------------------end--------------------------");
    }
}
