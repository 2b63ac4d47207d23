/*
 * Draws a horizontal bar from 0 to 100 as a rounded gray track with a blue part on top. The value
 * set by callers is clamped and stored at once, while a separate drawn value follows it through a
 * short ValueAnimator whose frames trigger redraws. Detaching the view stops the animation.
 */
package com.solnevex.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar for 0 to 100 drawn as a rounded track with a filled part.
 * setProgressWithAnimation moves the filled part to the new value over a short animation;
 * getProgress returns the last value set.
 */
public class HorizontalProgressBar extends View {

    private static final int MAX = 100;
    private static final long ANIM_DURATION = 300L;
    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_COLOR = Color.parseColor("#3F8CFF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    /**
     * 当前绘制的进度（动画中的值）
     */
    private float mDrawProgress;
    /**
     * Only one animator exists at a time; each new target cancels the previous animator before
     * replacing it.
     */
    private ValueAnimator mAnimator;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgressWithAnimation(int progress) {
        // Clamps to 0..100, so -5 is stored as 0 and 130 as 100.
        mProgress = Math.max(0, Math.min(MAX, progress));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the value currently drawn, not from the old target, so a new call in
        // mid-animation continues smoothly from where the bar is.
        mAnimator = ValueAnimator.ofFloat(mDrawProgress, mProgress);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDrawProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame callbacks from calling invalidate on a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the inner height gives fully round ends.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // At 0 no filled part is drawn, so only the track shows.
        if (mDrawProgress > 0) {
            // The filled width is the share of the inner width: at 200px inner width and a drawn
            // value of 25, the fill ends 50px to the right of left.
            mRect.set(left, top, left + (right - left) * mDrawProgress / MAX, bottom);
            mPaint.setColor(PROGRESS_COLOR);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
