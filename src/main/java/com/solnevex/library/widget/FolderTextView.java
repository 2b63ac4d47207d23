/*
 * Shows a long text cut to three lines with a coloured "...全文" tail, or in full with a coloured "
 * 收起" tail, and taps switch between the two. setText records the caller's text and resets to
 * folded; onMeasure learns the content width, and applyText builds the shown text by trying
 * StaticLayouts at that width. The internal setText is marked with mInnerSet so it keeps the
 * state. Nothing is built until the first measure supplies a width.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that folds a long text to its first three lines ending in "...全文". A tap unfolds the
 * whole text, now ending in "收起", and a second tap folds it again. A text that fits in three lines
 * is shown as it is and does not react to taps. Every new text starts folded.
 */
public class FolderTextView extends TextView {

    private static final int FOLD_LINES = 3;
    private static final String FOLD_TAIL = "...全文";
    private static final String UNFOLD_TAIL = " 收起";
    private static final int TAIL_COLOR = Color.parseColor("#3F8CFF");

    /**
     * 调用方设置的完整文字
     */
    private CharSequence mFullText;
    private boolean mFolded = true;
    /**
     * Set only around applyText's own setText, so that call keeps mFullText and the fold state.
     */
    private boolean mInnerSet;
    /**
     * Content width for the StaticLayouts; 0 means it is not yet known, and applyText then does
     * nothing.
     */
    private int mLayoutWidth;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and rebuilds at the known width, which swaps the tail between 全文
                // and 收起.
                mFolded = !mFolded;
                applyText();
            }
        });
        // setOnClickListener makes the view clickable, so taps are turned off here until applyText
        // finds the text foldable.
        setClickable(false);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInnerSet) {
            mFullText = text;
            mFolded = true;
            // 宽度确定后重新计算折叠
            mLayoutWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // The text is rebuilt only when the width changes; setText sets mLayoutWidth to 0, so a
        // new text is built at the next measure even at the same width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != mLayoutWidth) {
            mLayoutWidth = width;
            applyText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyText() {
        if (mLayoutWidth <= 0) {
            return;
        }
        CharSequence full = mFullText == null ? "" : mFullText;
        CharSequence show = full;
        // Judged on the full text at the current width, so one text can fold in a narrow view and
        // show plainly in a wide one.
        boolean foldable = makeLayout(full).getLineCount() > FOLD_LINES;
        if (foldable) {
            if (mFolded) {
                // Index just past the last character of the third line, where cutting starts.
                int end = makeLayout(full).getLineEnd(FOLD_LINES - 1);
                // 去掉字符直到“...全文”也能放进三行
                while (end > 0 && makeLayout(withTail(full.subSequence(0, end), FOLD_TAIL)).getLineCount() > FOLD_LINES) {
                    // One character is removed per pass until the cut text plus tail fits in three
                    // lines; if even the tail alone does not fit, only the tail is shown.
                    end--;
                }
                show = withTail(full.subSequence(0, end), FOLD_TAIL);
            } else {
                show = withTail(full, UNFOLD_TAIL);
            }
        }
        // A short text gets no tap handling, so a tap on it goes to the parent.
        setClickable(foldable);
        mInnerSet = true;
        setText(show);
        mInnerSet = false;
    }

    private CharSequence withTail(CharSequence text, String tail) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = builder.length();
        builder.append(tail);
        builder.setSpan(new ForegroundColorSpan(TAIL_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private StaticLayout makeLayout(CharSequence text) {
        return new StaticLayout(text, getPaint(), mLayoutWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
