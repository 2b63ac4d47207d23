/*
 * Controls the status bar of an activity or dialog window: a solid colour, a transparent bar with
 * content laid out beneath it, and dark or light icons. The public methods delegate to two private
 * helpers, setTransparent and setLightStatusBar, which read the decor view's system UI flags,
 * change only the bits they own and write them back. The light-mode methods return TYPE_ANDROID_M
 * or TYPE_NONE, and StatusBarDarkMode needs that value passed back so it only undoes a change that
 * was actually made.
 */
package com.solnevex.library.utils.status;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 说明：状态栏颜色与状态栏文字颜色。
 * 文字颜色用 Android 6.0 起的 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR；
 * StatusBarLightMode 返回设置方式：3 为 Android 6.0 方式，0 为系统不支持（未设置）。
 */
public class ZLStatusBarUtil {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ANDROID_M = 3;

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void transparencyBar(Activity activity) {
        setTransparent(activity.getWindow());
    }

    /**
     * 设置状态栏背景色
     *
     * @param colorId 颜色资源
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // Below Lollipop nothing changes. The translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the window only paints the colour
        // given to setStatusBarColor when it draws the bar background itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 状态栏文字、图标改为黑色（浅色状态栏）
     *
     * @return 设置方式，见 TYPE_*
     */
    public static int StatusBarLightMode(Activity activity) {
        return setLightStatusBar(activity.getWindow(), true);
    }

    /**
     * 状态栏文字、图标改为黑色
     *
     * @param isFullScreen 内容是否延伸到状态栏下（透明状态栏的页面为 true）
     * @return 设置方式，见 TYPE_*
     */
    public static int StatusBarLightMode(Activity activity, boolean isFullScreen) {
        Window window = activity.getWindow();
        int type = setLightStatusBar(window, true);
        // The layout flags are added only when the light flag was applied (Android 6.0 and later),
        // so below that a full-screen page keeps its existing layout.
        if (isFullScreen && type == TYPE_ANDROID_M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return type;
    }

    /**
     * 状态栏文字、图标恢复为白色
     *
     * @param type StatusBarLightMode 返回的设置方式
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        // TYPE_NONE makes this a no-op, matching the fact that StatusBarLightMode changed nothing
        // on that device.
        if (type == TYPE_ANDROID_M) {
            setLightStatusBar(activity.getWindow(), false);
        }
    }

    /**
     * 让对话框铺满屏幕，状态栏透明、文字颜色与所在页面一致
     */
    public static void applyCompatStatusBar(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        // A dialog without a window has nothing to style.
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setTransparent(window);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog copies the page's current light-icon bit: if the activity shows dark
            // icons, the dialog window gets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR as well. Below 6.0 the
            // dialog keeps its default icons.
            int activityFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
            boolean light = (activityFlags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            setLightStatusBar(window, light);
        }
    }

    private static void setTransparent(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // OR-ing into the current flags keeps any bits set earlier, such as the light-icon
            // flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat only the translucent flag is available, so the bar becomes
            // semi-transparent rather than fully clear. Below KitKat nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static int setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // This is a read-modify-write, so only the light-icon bit changes. For example,
            // clearing it leaves the full-screen layout flags from setTransparent intact.
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
            return TYPE_ANDROID_M;
        }
        // Below Android 6.0 the window is left untouched and callers get TYPE_NONE.
        return TYPE_NONE;
    }
}
