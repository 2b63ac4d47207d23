/*
 * Sets the unread badge on the launcher icon. Counts below zero are clamped to zero. Devices
 * matched by manufacturer name get the count written into the notification through reflection, and
 * all others receive a generic badge broadcast naming this package and its launch activity. A
 * launcher that ignores the broadcast shows no badge.
 */
package com.solnevex.library.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 说明：桌面图标角标（未读数）。
 * 小米：通过通知的 extraNotification.setMessageCount 设置；
 * 其它桌面：发送通用的角标广播（android.intent.action.BADGE_COUNT_UPDATE），不支持的桌面忽略。
 */
public class BadgeUtil {

    public static void setBadgeCount(Context context, int count, Notification notification) {
        if (count < 0) count = 0;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            setXiaomiBadge(count, notification);
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherClassName(context));
            context.sendBroadcast(intent);
        }
    }

    private static void setXiaomiBadge(int count, Notification notification) {
        // That path needs a notification: a null one, or a field or method that reflection cannot
        // find, leaves the badge unset and at most logs the error.
        if (notification == null) return;
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            ZLLogger.debug("设置小米角标失败：" + e);
        }
    }

    private static String getLauncherClassName(Context context) {
        // The launch intent's component class names the activity the launcher shows; without one,
        // the broadcast carries an empty class name.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return "";
    }
}
