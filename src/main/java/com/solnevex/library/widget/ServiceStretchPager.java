/*
 * Adds an elastic stretch at the pager's outer edges on top of normal paging. Touch moves are
 * watched in dispatchTouchEvent and always passed on to the pager, so paging itself is unchanged;
 * at an edge that has a refresh view, half of the finger's movement becomes a pixel stretch.
 * dispatchDraw shifts the pages by that stretch and draws the edge's refresh view in the gap,
 * outside the view tree. Lifting the finger reports the stretch and animates it back to 0, and a
 * new touch cancels that animation.
 */
package com.solnevex.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.uis.stretch.OnStretchListener;

/**
 * ViewPager that can be pulled past its first or last page. While pulled, the pages move aside
 * and the refresh view for that edge (setRefreshView) shows in the gap; the listener hears
 * onScrolled(direction, distance) while pulling, onRefresh(direction, distance) when the finger
 * lifts, and onRelease(direction) once the pages have sprung back. direction is STRETCH_LEFT (1)
 * for the left edge and STRETCH_RIGHT (16) for the right edge; distance is in pixels. An edge
 * without a refresh view does not stretch.
 */
public class ServiceStretchPager extends ViewPager {

    private static final int STRETCH_LEFT = 1;
    private static final int STRETCH_RIGHT = 16;

    /**
     * 手指移动距离换算成拉伸距离的比例
     */
    private static final float DAMPING = 0.5f;
    /**
     * Spring-back time in milliseconds.
     */
    private static final long BACK_DURATION = 200L;

    private View mLeftView;
    private View mRightView;
    private OnStretchListener mOnStretchListener;
    /**
     * 拉伸距离(px)：大于0 拉右边缘，小于0 拉左边缘
     */
    private int mStretch;
    private float mLastX;
    /**
     * 换算后不足1px、尚未计入拉伸距离的部分
     */
    private float mStretchRemainder;
    private ValueAnimator mBackAnimator;

    public ServiceStretchPager(Context context) {
        this(context, null);
    }

    public ServiceStretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view's own edge glow is turned off because the stretch takes its place.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * @param leftView  拉左边缘时显示的view，可为null
     * @param rightView 拉右边缘时显示的view，可为null
     */
    public void setRefreshView(View leftView, View rightView) {
        this.mLeftView = leftView;
        this.mRightView = rightView;
    }

    public void setOnStretchListener(OnStretchListener listener) {
        this.mOnStretchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                // A touch that lands during the spring-back cancels it; the stretch stays where
                // the animation left it and the next move continues from there.
                mStretchRemainder = 0;
                if (mBackAnimator != null && mBackAnimator.isRunning()) {
                    mBackAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // The difference from the previous event, not from the down position, so every
                // move adds only its own distance.
                float dx = x - mLastX;
                mLastX = x;
                onDragBy(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that never stretched ends without any callback.
                if (mStretch != 0) {
                    release();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDragBy(float dx) {
        // A new stretch starts only at an edge the pager cannot scroll past and only if that edge
        // has a view; once stretching, moves in both directions change it.
        if (mStretch == 0) {
            // 只有到达边缘且该边有刷新view时才开始拉伸
            boolean pullRight = dx < 0 && mRightView != null && !canScrollHorizontally(1);
            boolean pullLeft = dx > 0 && mLeftView != null && !canScrollHorizontally(-1);
            if (!pullRight && !pullLeft) {
                return;
            }
        }
        // Finger moving left (dx below 0) makes the stretch grow positive: dx -7 gives pull -3.5,
        // step -3 and remainder -0.5, so the stretch becomes 3; a second dx -7 gives pull -4.0 and
        // a stretch of 7.
        float pull = dx * DAMPING + mStretchRemainder;
        int step = (int) pull;
        mStretchRemainder = pull - step;
        int stretch = mStretch - step;
        // 拉回越过原位时停在原位
        if ((mStretch > 0 && stretch < 0) || (mStretch < 0 && stretch > 0)) {
            stretch = 0;
            mStretchRemainder = 0;
        }
        setStretch(stretch);
        if (mOnStretchListener != null && mStretch != 0) {
            mOnStretchListener.onScrolled(direction(mStretch), Math.abs(mStretch));
        }
    }

    private void release() {
        // Taken before the animation because the stretch falls to 0 while it runs.
        final int direction = direction(mStretch);
        if (mOnStretchListener != null) {
            mOnStretchListener.onRefresh(direction, Math.abs(mStretch));
        }
        mBackAnimator = ValueAnimator.ofInt(mStretch, 0);
        mBackAnimator.setDuration(BACK_DURATION);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setStretch((int) animation.getAnimatedValue());
            }
        });
        // ValueAnimator also calls onAnimationEnd after cancel, so onRelease follows a spring-back
        // interrupted by a new touch as well.
        mBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnStretchListener != null) {
                    mOnStretchListener.onRelease(direction);
                }
            }
        });
        mBackAnimator.start();
    }

    private static int direction(int stretch) {
        // Callers only pass a nonzero stretch; positive means the right edge.
        return stretch > 0 ? STRETCH_RIGHT : STRETCH_LEFT;
    }

    private void setStretch(int stretch) {
        mStretch = stretch;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mStretch == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // 页面整体移开，空出的位置画刷新view
        canvas.save();
        // A positive stretch moves the pages left, opening a gap at the right; a negative one
        // moves them right.
        canvas.translate(-mStretch, 0);
        super.dispatchDraw(canvas);
        canvas.restore();

        View edgeView = mStretch > 0 ? mRightView : mLeftView;
        if (edgeView == null) {
            return;
        }
        // The edge view is measured to its natural width and the pager's full height, then laid
        // out at the origin; it is placed by the canvas translation below.
        edgeView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        edgeView.layout(0, 0, edgeView.getMeasuredWidth(), edgeView.getMeasuredHeight());
        float left;
        if (mStretch > 0) {
            // The canvas here is in scrolled coordinates, so getScrollX is the visible left; at
            // width 1080 and stretch 120 the right-edge view starts at the visible x 960, at the
            // start of the gap.
            left = getScrollX() + getWidth() - mStretch;
        } else {
            // Here the stretch is negative, so the view's right side lines up with the gap's right
            // side: stretch -120 and a 200px view put it from -80 to 120 in visible x, its left
            // part cut off.
            left = getScrollX() - mStretch - edgeView.getMeasuredWidth();
        }
        canvas.save();
        canvas.translate(left, 0);
        edgeView.draw(canvas);
        canvas.restore();
        // 刷新view不在视图树中，它的动画靠这里持续重绘
        postInvalidateOnAnimation();
    }
}
