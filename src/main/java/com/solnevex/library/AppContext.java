/*
 * Holds one process-wide application Context: init must run exactly once before any get, and a
 * second init or a get before init throws IllegalStateException.
 */
package com.solnevex.library;

import android.content.Context;

/**
 * 上下文工具类
 */
public class AppContext {
    //静态上下文
    public static Context mAppContext;

    /**
     * 在应用初始化的时候，初始化
     * mAppContext
     *
     * @param context 上下文对象
     */
    public static void init(Context context) {
        if (mAppContext != null) {
            throw new IllegalStateException("set context duplicate");
        }
        // The application context is stored rather than the argument, so an Activity passed in is
        // not kept by this field.
        mAppContext = context.getApplicationContext();
    }

    /**
     * 在需要用到上下文的地方获取
     *
     * @return Context 返回上下文对象
     */
    public static Context get() {
        if (null == mAppContext) {
            throw new IllegalStateException("forget init?");
        }
        return mAppContext;
    }
}
