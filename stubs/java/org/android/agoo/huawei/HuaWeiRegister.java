/*
 * Stand-in for the Umeng/Agoo vendor push channels (org.android.agoo.*), for this app: the
 * vendor push services are not here, so register() does nothing.
 */
package org.android.agoo.huawei;

import android.app.Application;

/**
 * The library's class registers with Huawei push, but nothing here does.
 */
public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    /**
     * 厂商通道不可用，不做任何事
     */
    public static void register(Application application) {
    }
}
