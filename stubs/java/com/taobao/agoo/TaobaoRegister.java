/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.taobao.agoo;

import android.content.Context;

/**
 * agoo 注册：只记下使用哪个 ACCS 配置
 */
public class TaobaoRegister {

    private static String sAccsConfigTag;

    private TaobaoRegister() {
    }

    public static synchronized void setAccsConfigTag(Context context, String tag) {
        sAccsConfigTag = tag;
    }
}
