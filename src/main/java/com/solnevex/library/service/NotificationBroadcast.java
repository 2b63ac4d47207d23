/*
 * Handles taps on custom notifications. It reads the raw push JSON and an action code from the
 * intent extras, and only for a click with a non-empty message hands the message to
 * ActivityTool.parseMsg to open the target screen.
 */
package com.solnevex.library.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

/**
 * 自定义通知栏消息的点击 / 移除广播（NotificationCenter 的 PendingIntent 发到这里）。
 * 附加数据："MSG" 为推送消息原始 JSON，"ACTION" 为 10 点击、11 移除。
 * 点击时按消息内容打开目标页面（ActivityTool.parseMsg，并更新消息已读）；移除时不做处理。
 */
public class NotificationBroadcast extends BroadcastReceiver {

    public static final String EXTRA_KEY_MSG = "MSG";
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(EXTRA_KEY_MSG);
        // A missing ACTION extra reads as -1, which matches neither constant, so that intent is
        // ignored; dismissals (11) also fall through with nothing done.
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, -1);
        ZLLogger.debug("通知栏消息 action=" + action + " msg=" + msg);
        if (action == ACTION_CLICK && StringUtils.isNotEmpty(msg)) {
            // Exceptions from handling the message are caught and printed, so a malformed message
            // is only logged.
            try {
                ActivityTool.parseMsg(context, msg, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
