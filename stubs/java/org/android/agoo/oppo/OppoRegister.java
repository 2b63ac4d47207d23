/*
 * Stand-in for the Umeng/Agoo vendor push channels (org.android.agoo.*), for this app: the
 * vendor push services are not here, so register() does nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

/**
 * The library's class registers with Oppo push, but nothing here does.
 */
public class OppoRegister {

    private OppoRegister() {
    }

    /**
     * 厂商通道不可用，不做任何事
     */
    public static void register(Context context, String appKey, String appSecret) {
    }
}
