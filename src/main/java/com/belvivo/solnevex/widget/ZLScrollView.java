/*
 * Lets the first child of a ScrollView be dragged past its top or bottom edge by re-laying it out
 * with an offset, then animates it back on release. ACTION_DOWN decides from the scroll position
 * whether pulling down or up is possible, and ACTION_MOVE shifts the child by the drag distance.
 * On that same move, an upward pull at the bottom past a third of dimensHeight calls backRefrush
 * once per gesture. Moves under 10 px call the click listener instead. boundBack resets the flags;
 * setIsIntercept(false) bypasses all of this and disables interception.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ZLScrollView extends ScrollView {

    private Rect originalRect = new Rect();
    private static final float MOVE_FACTOR = 0.5f; // 移动因子, 拉动的距离是应该滑动距离的一半
    private static final int ANIM_TIME = 300; // 松开后回到原位的动画时间
    private boolean canPullDown = false; // 是否可以下拉
    private boolean canPullUp = false; // 是否可以上拉
    private boolean isMoved = false; // 在移动过程中
    private boolean isIntercept = true; // 是否消耗事件
    private boolean isBoundBack = true; // 是否要回弹
    private boolean isRefrushed = false; // 本次手势是否已触发跳转

    /**
     * Y where the current pull is measured from, set on ACTION_DOWN or when a pull first becomes
     * possible.
     */
    private float startY;

    /**
     * Captured in onFinishInflate, so only a child declared in XML is tracked.
     */
    private View contentView;
    private HsScrollListener hsScrollListener;
    private HsScrollClickListener hsScrollClickListener;
    /**
     * Pixel height whose third is the upward pull needed to fire backRefrush; set together with
     * the listener.
     */
    private int dimensHeight;
    /**
     * Last drag distance, read again by boundBack to decide whether to restore the layout.
     */
    int deltaY;

    public ZLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLScrollView(Context context) {
        super(context);
        init(context);
    }

    public ZLScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onFinishInflate() {
        // Without an inflated child, contentView stays null and dispatchTouchEvent falls through
        // to the plain ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Records the child's resting bounds after each layout; every drag offset and snap-back is
        // measured from them.
        super.onLayout(changed, l, t, r, b);
        if (contentView == null)
            return;

        // 获得contentView的初始位置
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions from the default dispatch are swallowed and reported as an unconsumed event.
        if (contentView == null || !isIntercept) {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
        // A touch at or beyond the view's top or bottom snaps the child back and is consumed
        // without reaching ScrollView.
        boolean isTouchOutOfScrollView = ev.getY() >= this.getHeight()
                || ev.getY() <= 0;
        // 如果超过ScrollView的范围，立即将视图归位
        if (isTouchOutOfScrollView) {
            if (isMoved) {
                boundBack();
            }
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pull direction is fixed at touch-down from the current scroll position.
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                isRefrushed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPullDown || canPullUp) {
                    float nowY = ev.getY();
                    // Downward drags are positive: 40 px down gives deltaY 40 and, with
                    // MOVE_FACTOR, an offset of 20.
                    deltaY = (int) (nowY - startY);
                    // Each move event within 10 px of startY calls click() and skips the drag, so
                    // it can fire several times in one gesture.
                    if (Math.abs(deltaY) < 10) {
                        if (hsScrollClickListener != null) {
                            hsScrollClickListener.click();
                        }
                        break;
                    }

                    // When the content is shorter than the view, both flags are true and either
                    // direction moves the child.
                    boolean shouldMove = (canPullDown && deltaY > 0)
                            || (canPullUp && deltaY < 0)
                            || (canPullUp && canPullDown);

                    if (shouldMove) {
                        int offset;
                        // With bound-back off, upward drags move the child one to one (deltaY -40
                        // gives offset -40), while downward drags still move at half.
                        if (isBoundBack || (!isBoundBack && deltaY > 0)) {
                            offset = (int) (deltaY * MOVE_FACTOR);
                        } else {
                            offset = deltaY;
                        }
                        contentView.layout(originalRect.left, originalRect.top
                                        + offset, originalRect.right,
                                originalRect.bottom + offset);
                        isMoved = true; // 记录移动了
                    }

                    // 拉到超过一定高度，就跳转
                    boolean willToNext = canPullUp && deltaY < 0;
                    // Integer threshold: dimensHeight 900 needs an upward drag of more than 300
                    // px. isRefrushed limits this to once until the next ACTION_DOWN.
                    if (willToNext && !isRefrushed
                            && (Math.abs(deltaY) > dimensHeight / 3)) {
                        isRefrushed = true;
                        if (hsScrollListener != null) {
                            hsScrollListener.backRefrush();
                        }
                    }
                } else {
                    // If no pull was possible at touch-down, the start point and flags follow the
                    // scroll, so the pull is measured from where an edge is reached.
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP snaps back here; ACTION_CANCEL falls to the default branch.
                boundBack();
                break;
            default:
                break;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将视图归位
     */
    private void boundBack() {
        // Animates the child toward its resting top and restores its bounds when bound-back is on
        // or the last drag was downward. Otherwise an upward-dragged child keeps its offset
        // layout.
        if (isMoved) {
            TranslateAnimation anim = new TranslateAnimation(0,
                    0, contentView.getTop(), originalRect.top);
            anim.setDuration(ANIM_TIME);
            contentView.startAnimation(anim);
            if (isBoundBack || (!isBoundBack && deltaY > 0)) {
                contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                        originalRect.bottom);
            }
            canPullDown = false;
            canPullUp = false;
            isMoved = false;
        }
    }

    /**
     * The listener and its threshold height are set together, so dimensHeight is 0 until this is
     * called.
     */
    public void setHsScrollListener(HsScrollListener hsScrollListener, int dimensHeight) {
        this.hsScrollListener = hsScrollListener;
        this.dimensHeight = dimensHeight;
    }

    public void setHsScrollClickListener(HsScrollClickListener hsScrollClickListener) {
        this.hsScrollClickListener = hsScrollClickListener;
    }

    /**
     * 是否可以下拉，当不满一页或者滑动到头部时
     */
    private boolean isCanPullDown() {
        // For example, scroll 0 at the top is true; content 600 px tall in an 800 px view is also
        // true.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 是否可以上拉，当不满一页或者滑动到底部时
     */
    private boolean isCanPullUp() {
        // True at the bottom: content 2000 px, view 800 px, scroll 1200 gives 2000 <= 2000.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    private void setHeadView() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isIntercept) {
            // With interception off, the parent is also asked not to intercept, and touches pass
            // straight to the children.
            requestDisallowInterceptTouchEvent(true);
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIsIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    public void setIsBoundBack(boolean isBoundBack) {
        this.isBoundBack = isBoundBack;
    }

    /**
     * Called once per gesture when the upward pull at the bottom passes a third of dimensHeight.
     */
    public interface HsScrollListener {
        void backRefrush();
    }

    /**
     * Called on move events that stay within 10 px of the touch-down point.
     */
    public interface HsScrollClickListener {
        void click();
    }

}
