/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: builds requests and hands
 * them to OkHttp 3.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * One shared instance holds the OkHttpClient that every request runs on and the main-thread
 * handler that callbacks are delivered through.
 */
public class OkGo {

    private static volatile OkGo sInstance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private Application mContext;
    private OkHttpClient mOkHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (sInstance == null) {
            synchronized (OkGo.class) {
                if (sInstance == null) {
                    sInstance = new OkGo();
                }
            }
        }
        return sInstance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Keeps the application; call once from Application.onCreate.
     */
    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    /**
     * The client set with setOkHttpClient, or a default OkHttpClient when none was set.
     */
    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (this) {
                if (mOkHttpClient == null) {
                    // A plain OkHttpClient keeps OkHttp's 10-second timeouts, whereas OkGo's own
                    // default client uses 60 seconds.
                    mOkHttpClient = new OkHttpClient();
                }
            }
        }
        return mOkHttpClient;
    }

    /**
     * Handler of the main thread, on which callbacks run.
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    /**
     * Cancels every waiting or running request made with this tag. A cancelled request calls none
     * of its callback's methods afterwards.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
