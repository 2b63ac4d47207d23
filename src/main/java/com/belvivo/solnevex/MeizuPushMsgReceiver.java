/*
 * Subclasses a library push receiver without adding or overriding any behaviour.
 */
package com.belvivo.solnevex;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuPushMsgReceiver extends MeizuPushReceiver{
}
