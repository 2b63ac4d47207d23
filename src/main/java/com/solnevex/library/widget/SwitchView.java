/*
 * Draws an on/off switch whose knob position is a fraction from 0 (off) to 1 (on). toggleSwitch
 * stores the new state and animates the fraction towards it, redrawing each frame; onDraw derives
 * both the track colour and the knob position from the fraction alone. The view wants 50x30dp
 * unless its parent fixes the size.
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
 * On/off switch drawn as a rounded track with a round white knob: green track with the knob on
 * the right when on, gray with the knob on the left when off. A tap does not change it by itself;
 * the owner decides (for example after the server agrees) and calls toggleSwitch(boolean).
 */
public class SwitchView extends View {

    private static final int ON_COLOR = Color.parseColor("#4CD964");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");
    private static final int KNOB_COLOR = Color.WHITE;
    private static final long ANIM_DURATION = 200L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The target state; mFraction can lag behind it while the animation runs.
     */
    private boolean mOpened;
    /**
     * 滑块位置：0 关，1 开
     */
    private float mFraction;
    private ValueAnimator mAnimator;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 切换到指定状态（带动画）
     */
    public void toggleSwitch(boolean open) {
        mOpened = open;
        if (mAnimator != null) {
            // A toggle in mid-animation cancels the old animator and starts from the current knob
            // position, so the knob turns round smoothly.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mFraction, open ? 1F : 0F);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // After a cancelled animation the knob jumps to the stored state, so the view shows it
        // correctly when attached again.
        if (mAnimator != null) {
            mAnimator.cancel();
            mFraction = mOpened ? 1F : 0F;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes an exact size from the parent, the smaller value under AT_MOST, and
        // the wanted size otherwise; at density 3 the wanted size is 150x90px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float radius = height / 2;
        mRect.set(left, top, right, bottom);
        // The track colour changes at once when the knob passes the middle, not as a blend.
        mPaint.setColor(mFraction >= 0.5F ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The knob is inset by 8% of the height on each side: at height 90 the track radius is 45,
        // the inset 7.2 and the knob radius 37.8.
        float inset = height * 0.08F;
        float knobRadius = radius - inset;
        float startX = left + radius;
        float endX = right - radius;
        // The knob centre moves between the centres of the track's two round ends; at 150x90px it
        // runs from x 45 to 105, so a fraction of 0.5 puts it at 75.
        float cx = startX + (endX - startX) * mFraction;
        mPaint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }
}
