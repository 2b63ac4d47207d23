/*
 * Shows or hides the soft keyboard through InputMethodManager, which each method fetches from the
 * given context and skips when the service is unavailable. Hiding works from a view's window
 * token, so it has an effect only for a view attached to a window.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 说明：软键盘的打开与关闭。
 */
public class KeyBoardUtils {

    /**
     * 打开软键盘（输入框先获得焦点）
     */
    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first so the input field is the focused view that showSoftInput
        // targets.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 关闭页面上的软键盘（当前获得焦点的控件，没有时用页面根视图）
     */
    public static void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so a window token is still available when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
