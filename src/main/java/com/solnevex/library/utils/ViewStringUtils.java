package com.solnevex.library.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

/**
 * 说明：TextView 文字样式。
 */
public class ViewStringUtils {

    /**
     * 以删除线显示文字（如原价）
     */
    public static void addStrikeSpan(TextView textView, String text) {
        if (text == null) text = "";
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
