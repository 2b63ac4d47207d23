/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 收到的消息交给 dealWithNotificationMessage；这里不自己画通知，默认不做事，由子类覆写
 */
public class UmengMessageHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (message != null) {
            dealWithNotificationMessage(context, message);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
