/*
 * Declares an empty abstract BroadcastReceiver base class that subclasses extend.
 */
package com.solnevex.library.reciver;

import android.content.BroadcastReceiver;

public abstract class ServiceReceiver extends BroadcastReceiver {

}
