/*
 * Text view whose shown text is always the integer last passed to setProgress, so an animator
 * driving the "progress" property counts the number on screen.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a whole number. ObjectAnimator drives it through the "progress" property
 * (setProgress(int)), so the number counts up or down while the animation runs.
 */
public class AnimTextView extends TextView {

    private int mProgress;

    public AnimTextView(Context context) {
        this(context, null);
    }

    public AnimTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stored value is returned by getProgress, which an animator reads as its start value when
     * it is given only an end value.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        setText(String.valueOf(progress));
    }

    public int getProgress() {
        return mProgress;
    }
}
