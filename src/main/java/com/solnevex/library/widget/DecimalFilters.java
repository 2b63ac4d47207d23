/*
 * Keeps an amount field to one decimal point and at most two decimals: for each edit it builds the
 * text that would result and rejects the edit when that text breaks the rules.
 */
package com.solnevex.library.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filter for amounts: at most two digits after the decimal point, at most one point, and a
 * point typed first becomes "0.". The constructor installs it on the given EditText.
 */
public class DecimalFilters implements InputFilter {

    /**
     * 小数点后最多位数
     */
    private static final int DECIMAL_DIGITS = 2;

    /**
     * Each instance adds itself after the filters already on the field, so building two on one
     * EditText installs the check twice.
     */
    public DecimalFilters(EditText editText) {
        // 保留已有的过滤器（如 maxLength）
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = this;
        editText.setFilters(filters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // 删除不处理
        if (input.length() == 0) {
            return null;
        }
        // The text as it would be after the edit: with dest "12.3", typing "45" at the end gives
        // "12.345", which has three decimals, so the edit is rejected.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        int point = result.indexOf(".");
        if (point < 0) {
            return null;
        }
        // 只能有一个小数点
        if (result.indexOf(".", point + 1) >= 0) {
            // Returning "" drops the typed text and leaves the field unchanged; null accepts the
            // input as typed.
            return "";
        }
        // 小数位数超过限制
        if (result.length() - point - 1 > DECIMAL_DIGITS) {
            return "";
        }
        // 以小数点开头时补0
        if (point == 0) {
            // "." typed into an empty field becomes "0.", and "." typed in front of "5" becomes
            // "0.5".
            return "0" + input;
        }
        return null;
    }
}
