/*
 * Rewraps text by inserting its own line breaks before each character that would run past the
 * width, then lets TextView lay out the result. setText keeps the caller's text, and onMeasure
 * rebuilds the broken version from it at the measured width. mSplitting marks that internal
 * setText so the broken copy does not replace the caller's text.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that breaks its lines at the last character that fits instead of at word boundaries,
 * so mixed Chinese, letters and digits fill each line to the right edge. The line breaks are
 * worked out again whenever the text or the available width changes.
 */
public class AutoSplitTextView extends TextView {

    /**
     * 调用方设置的原始文字
     */
    private CharSequence mRawText;
    /**
     * True only while onMeasure sets the broken text, so setText leaves mRawText unchanged.
     */
    private boolean mSplitting;

    public AutoSplitTextView(Context context) {
        this(context, null);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSplitting) {
            mRawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit there is nothing to break against, so the text stays as it was set.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && mRawText != null) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            if (available > 0) {
                String split = autoSplitText(mRawText.toString(), available);
                // setText is skipped when the breaks are unchanged, because it requests another
                // layout and would measure again.
                if (!split.contentEquals(getText())) {
                    mSplitting = true;
                    setText(split);
                    mSplitting = false;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(String rawText, float availableWidth) {
        TextPaint paint = getPaint();
        // Carriage returns are dropped and the text is split on newlines with limit -1, so
        // trailing empty lines survive; "a\n" gives "a" and "".
        String[] rawLines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rawLines.length; i++) {
            String line = rawLines[i];
            // A line that fits is kept whole; only a line that overflows is broken character by
            // character.
            if (paint.measureText(line) <= availableWidth) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int j = 0; j < line.length(); j++) {
                    char ch = line.charAt(j);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    // lineWidth > 0 keeps at least one character on every line, so a character
                    // wider than the space makes no empty lines; at width 100 with 30px
                    // characters, the fourth character starts a new line (90 + 30 > 100).
                    if (lineWidth > 0 && lineWidth + chWidth > availableWidth) {
                        sb.append("\n");
                        lineWidth = 0;
                    }
                    sb.append(ch);
                    lineWidth += chWidth;
                }
            }
            if (i < rawLines.length - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
