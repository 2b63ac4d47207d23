/*
 * Draws a share from 0 to 1 as a stroked ring: a full gray circle and a blue arc on top that
 * starts at the top. The share lives in one field read by onDraw; setPercent clamps it and
 * redraws, and the smooth setters drive that same setter through an ObjectAnimator on the
 * "percent" property, so each animation frame passes the clamp. Detaching cancels a running
 * animation.
 */
package com.solnevex.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a share from 0 to 1: a gray full ring with a coloured arc starting at the top
 * and running clockwise. The share is the "percent" property, so ObjectAnimator can drive it; the
 * setSmoothPercent methods animate to a new share themselves.
 */
public class MagicProgressCircle extends View implements ISmoothTarget {

    private static final long DEFAULT_DURATION = 1000L;
    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_COLOR = Color.parseColor("#3F8CFF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Stroke width in pixels, used both for the paint and to inset the arc's bounds so the stroke
     * stays inside the view.
     */
    private final float mStrokeWidth;
    private float mPercent;
    private ObjectAnimator mAnimator;

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 圆环宽度 8dp
        mStrokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void setPercent(float percent) {
        // Every frame of the ObjectAnimator also passes through here, so a target outside 0..1
        // given to setSmoothPercent is clamped as it is drawn.
        mPercent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    public float getPercent() {
        return mPercent;
    }

    @Override
    public void setSmoothPercent(float percent) {
        setSmoothPercent(percent, DEFAULT_DURATION);
    }

    @Override
    public void setSmoothPercent(float percent, long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The property name "percent" makes ObjectAnimator call setPercent and getPercent on this
        // view; it starts from the current share, so an interrupted animation continues from where
        // the ring is.
        mAnimator = ObjectAnimator.ofFloat(this, "percent", mPercent, percent);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        // The ring is fitted to the smaller side of the padded area and centred in the other
        // direction.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // The bounds are inset by half the stroke because a stroke is drawn centred on its path;
        // for a 200x100 view at density 2 (stroke 16px), size is 100 and the rect runs from 58 to
        // 142 across and 8 to 92 down.
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        if (mPercent > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            // -90 degrees is the top of the circle; a share of 0.25 sweeps 90 degrees clockwise to
            // the right-hand side.
            canvas.drawArc(mRect, -90, 360 * mPercent, false, mPaint);
        }
    }
}
