/*
 * Converts dp and sp to pixels and reads screen, status-bar and window sizes from the context's
 * display metrics; getImageResize builds on dp2px and getScreenWidth to size grid cells.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 说明：尺寸换算与屏幕尺寸（单位 px）。
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so the same value in sp can give
        // more pixels than in dp.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度；取不到时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The id is looked up by name in the framework resources; 0 means not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 网格里每格的边长：屏幕宽度减去 marginDp（两侧边距与格间距之和，dp）后按 spanCount 等分。
     * 例如 3 列、共 40dp 边距，在 1080px 宽、density 3 的屏幕上为 (1080 - 120) / 3 = 320。
     */
    public static int getImageResize(Context context, int spanCount, int marginDp) {
        // Integer division drops the remainder, so the cells can add up to a few pixels less than
        // the available width; a spanCount of 0 throws ArithmeticException.
        return (getScreenWidth(context) - dp2px(context, marginDp)) / spanCount;
    }

    /**
     * 裁剪头像输出的边长：屏幕宽度。
     */
    public static int getCropPhotoPx(Activity activity) {
        return getScreenWidth(activity);
    }

    /**
     * 窗口可显示区域的高度（屏幕高度，不含导航栏）。
     */
    public static int getWindowShowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The default display's metrics report the height available to the app, which leaves out
        // areas such as the navigation bar.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 窗口当前可见区域的底边位置（含状态栏，软键盘弹出时变小）。
     */
    public static int getWindowVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.bottom is measured from the top of the screen, so it includes the status bar;
        // subtracting it from getWindowShowHeight gives roughly the keyboard height.
        return rect.bottom;
    }
}
