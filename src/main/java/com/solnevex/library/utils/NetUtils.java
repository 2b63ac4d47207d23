/*
 * Reports connectivity from the ConnectivityManager's active network. A null context, a missing
 * service or no active network all count as disconnected, and notNetConnected is the plain
 * negation.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 说明：网络状态。
 */
public class NetUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否没有网络连接
     */
    public static boolean notNetConnected(Context context) {
        return !isNetworkConnected(context);
    }
}
