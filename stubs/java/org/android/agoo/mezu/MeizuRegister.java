/*
 * Stand-in for the Umeng/Agoo vendor push channels (org.android.agoo.*), for this app: the
 * vendor push services are not here, so register() does nothing.
 */
package org.android.agoo.mezu;

import android.content.Context;

/**
 * The library's class registers with Meizu push, but nothing here does.
 */
public class MeizuRegister {

    private MeizuRegister() {
    }

    /**
     * 厂商通道不可用，不做任何事
     */
    public static void register(Context context, String meizuAppId, String meizuAppKey) {
    }
}
