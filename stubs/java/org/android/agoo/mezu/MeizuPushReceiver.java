/*
 * Stand-in for the Umeng/Agoo vendor push channels (org.android.agoo.*), for this app: the
 * vendor push services are not here, so register() does nothing.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 魅族通道的推送接收器；通道不可用，收到广播不做任何事
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    /**
     * This drops every broadcast, whereas the library's receiver processes Meizu push messages.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
