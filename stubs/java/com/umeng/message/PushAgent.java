/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static PushAgent sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UHandler mMessageHandler;
    private int mDisplayNotificationNumber = 1;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /**
     * 推送通道不可用：在主线程回调 onFailure，没有 device token
     */
    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "推送服务不可用");
            }
        });
    }

    /**
     * 通知栏最多保留的通知数，0 表示不限
     */
    public void setDisplayNotificationNumber(int number) {
        // The number is only stored and nothing here reads it, so no limit is applied; the Umeng
        // SDK uses it to cap the notifications it shows.
        this.mDisplayNotificationNumber = number;
    }

    public void setMessageHandler(UHandler handler) {
        this.mMessageHandler = handler;
    }

    /**
     * 收到的推送消息交给它处理
     */
    public UHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * 统计应用启动；通道不可用，不做任何事
     */
    public void onAppStart() {
    }
}
