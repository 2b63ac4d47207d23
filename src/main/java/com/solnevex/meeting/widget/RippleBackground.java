/*
 * Paints expanding, fading circles behind its children while an animation runs.
 * startRippleAnimation() starts an endless linear ValueAnimator from 0 to 1; every frame stores
 * the progress in mFraction and invalidates, and onDraw draws all RIPPLE_COUNT circles from that
 * single value. mRunning guards the start/stop pair and the drawing alike. Detaching from the
 * window stops the animator, so the endless animation does not outlive the view.
 */
package com.solnevex.meeting.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * 签到按钮背后的水波纹：几圈圆从中心向外扩散并渐隐，循环播放。
 * 子控件（签到按钮）照常摆放在中间，水波纹画在它们下面。
 */
public class RippleBackground extends RelativeLayout {
    /**
     * 同时扩散的圈数
     */
    private static final int RIPPLE_COUNT = 3;
    /**
     * 一圈从中心扩到最大所用时间
     */
    private static final long DURATION = 3000;
    /**
     * 最大半径相对于控件短边一半的比例
     */
    private static final float MAX_SCALE = 1.0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * 动画进度 0..1
     */
    private float mFraction;
    private boolean mRunning;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        // onDraw calls setAlpha for each circle, which replaces this colour's alpha every time a
        // ring is drawn.
        mPaint.setColor(0xFF3A8CFF);
        // ViewGroup 默认不走 onDraw
        setWillNotDraw(false);
    }

    /**
     * 开始播放水波纹（已在播放时不重复开始）
     */
    public void startRippleAnimation() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        // Repeats without end; only stopRippleAnimation(), directly or through
        // onDetachedFromWindow, stops it.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs once per animation frame, so invalidate() here redraws all rings at the new
                // progress.
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * 停止播放并清掉水波纹
     */
    public void stopRippleAnimation() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        if (mAnimator != null) {
            // cancel() stops further updates. mFraction is reset and one last invalidate() is
            // requested; onDraw then draws nothing, because mRunning is already false.
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the infinite animator from invalidating a view that has left the
        // window.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRunning) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings are sized by the shorter half-side. For example, a 200 by 100 view gives maxRadius
        // 50, so rings never cross the top and bottom edges.
        float maxRadius = Math.min(cx, cy) * MAX_SCALE;
        // 每圈错开 1/RIPPLE_COUNT 的进度，越往外越淡
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // For example, mFraction 0.5 gives f values of 0.5, 0.833 and 0.167 for the three
            // rings. The modulo wraps each ring back to 0 once it reaches maxRadius.
            float f = (mFraction + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls linearly from 127 at the centre (f 0) to 0 at maxRadius; for example, f
            // 0.5 gives 63.
            mPaint.setAlpha((int) (255 * 0.5f * (1f - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, mPaint);
        }
    }
}
