/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * ACCS 通道：只按 tag 记下配置，不建立连接
 */
public class ACCSClient {

    private static final Map<String, AccsClientConfig> sConfigs = new HashMap<>();

    private ACCSClient() {
    }

    /**
     * @return 配置的 tag
     */
    public static synchronized String init(Context context, AccsClientConfig config) {
        if (config == null) {
            return null;
        }
        sConfigs.put(config.getTag(), config);
        return config.getTag();
    }
}
