/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app: a pull-to-refresh / pull-to-load-more container.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.solnevex.apex.R;

/**
 * Holds up to three children, found by id: the header (swipe_refresh_header) above the target,
 * the target (swipe_target), and the footer (swipe_load_more_footer) below it. Refreshing moves
 * the target down by the header's height so the header shows; loading more moves it up by the
 * footer's height. setRefreshing(true) and setLoadingMore(true) start the work and tell the
 * listener; a pull on the target past the header's (footer's) height when the target cannot
 * scroll further does the same. Header and footer are told every step through SwipeTrigger.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    /**
     * How long the completed header or footer stays open before it closes.
     */
    private static final int CLOSE_DELAY_MILLIS = 300;

    /**
     * The target follows the finger at half its speed.
     */
    private static final float DRAG_RATIO = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    /**
     * The view with id swipe_target: it decides whether the target can still scroll.
     */
    private View mScrollView;

    private int mHeaderHeight;
    private int mFooterHeight;

    /**
     * Positive while the header shows, negative while the footer shows.
     */
    private int mTargetOffset;

    private int mStatus = STATUS_DEFAULT;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mInitDownY;

    private final Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes only to ViewGroup: none of the library's own attributes (swipe style, drag ratio,
     * durations, refresh and load-more switches) is read, so the fixed values above always hold.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = directChild(findViewById(R.id.swipe_refresh_header));
        mScrollView = findViewById(R.id.swipe_target);
        mTargetView = directChild(mScrollView);
        mFooterView = directChild(findViewById(R.id.swipe_load_more_footer));
    }

    /**
     * The child of this layout that holds view (view itself when it is a direct child).
     */
    private View directChild(View view) {
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /**
     * true opens the header and calls the refresh listener (once, while it stays refreshing);
     * false marks the header complete and closes it shortly after.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mStatus == STATUS_REFRESHING) {
                return;
            }
            startRefresh(true);
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            postDelayed(mCloseRunnable, CLOSE_DELAY_MILLIS);
        }
    }

    /**
     * true opens the footer and calls the load-more listener (once, while it stays loading);
     * false marks the footer complete and closes it shortly after.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_LOADING_MORE) {
                return;
            }
            startLoadMore(true);
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            postDelayed(mCloseRunnable, CLOSE_DELAY_MILLIS);
        }
    }

    private void startRefresh(boolean automatic) {
        removeCallbacks(mCloseRunnable);
        if (mTargetOffset < 0) {
            // the footer was open: it is closed first
            resetFooter();
        }
        mStatus = STATUS_REFRESHING;
        if (mHeaderView instanceof SwipeTrigger) {
            SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
            if (automatic) {
                trigger.onPrepare();
                trigger.onMove(mHeaderHeight, false, true);
            }
            trigger.onRelease();
        }
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        setTargetOffset(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        removeCallbacks(mCloseRunnable);
        if (mTargetOffset > 0) {
            resetHeader();
        }
        mStatus = STATUS_LOADING_MORE;
        if (mFooterView instanceof SwipeTrigger) {
            SwipeTrigger trigger = (SwipeTrigger) mFooterView;
            if (automatic) {
                trigger.onPrepare();
                trigger.onMove(-mFooterHeight, false, true);
            }
            trigger.onRelease();
        }
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        setTargetOffset(-mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Closes whichever of header and footer is open after its work completed.
     */
    private void close() {
        if (mStatus != STATUS_DEFAULT) {
            return;
        }
        if (mTargetOffset > 0) {
            resetHeader();
        } else if (mTargetOffset < 0) {
            resetFooter();
        }
    }

    private void resetHeader() {
        if (mHeaderView instanceof SwipeTrigger) {
            ((SwipeTrigger) mHeaderView).onMove(0, true, true);
            ((SwipeTrigger) mHeaderView).onReset();
        }
        setTargetOffset(0);
    }

    private void resetFooter() {
        if (mFooterView instanceof SwipeTrigger) {
            ((SwipeTrigger) mFooterView).onMove(0, true, true);
            ((SwipeTrigger) mFooterView).onReset();
        }
        setTargetOffset(0);
    }

    /**
     * Jumps to the new offset in one layout pass, where the library scrolls the target there with
     * an animation over a set duration, so every open, close and release here happens at once.
     */
    private void setTargetOffset(int offset) {
        if (mTargetOffset != offset) {
            mTargetOffset = offset;
            requestLayout();
        }
    }

    // ---------------------------------------------------------------- pulling

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null) {
            return false;
        }
        // Only the down Y of the first pointer is kept and pointer-down or pointer-up actions fall
        // to default, while the library tracks the active pointer and switches to another finger
        // when one lifts.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startSwipeIfPulled(ev);
                break;
            default:
                break;
        }
        return isSwiping();
    }

    private boolean isSwiping() {
        return mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_SWIPING_TO_LOAD_MORE;
    }

    /**
     * A pull further than the touch slop, down at the top of the target or up at its bottom,
     * starts a swipe.
     */
    private void startSwipeIfPulled(MotionEvent ev) {
        if (mStatus != STATUS_DEFAULT) {
            return;
        }
        float dy = ev.getY() - mInitDownY;
        if (dy > mTouchSlop && canPullToRefresh()) {
            removeCallbacks(mCloseRunnable);
            mStatus = STATUS_SWIPING_TO_REFRESH;
            ((SwipeTrigger) mHeaderView).onPrepare();
        } else if (dy < -mTouchSlop && canPullToLoadMore()) {
            removeCallbacks(mCloseRunnable);
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            ((SwipeTrigger) mFooterView).onPrepare();
        }
    }

    private boolean canPullToRefresh() {
        return mRefreshListener != null && mHeaderView instanceof SwipeTrigger && mTargetOffset == 0
                && !mScrollView.canScrollVertically(-1);
    }

    private boolean canPullToLoadMore() {
        return mLoadMoreListener != null && mFooterView instanceof SwipeTrigger && mTargetOffset == 0
                && !mScrollView.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mTargetView == null) {
            return false;
        }
        if (!isSwiping()) {
            // no child took the touch: the pull is watched here
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mInitDownY = event.getY();
                return canPullToRefresh() || canPullToLoadMore();
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                startSwipeIfPulled(event);
            }
            if (!isSwiping()) {
                return event.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mInitDownY;
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    int offset = (int) (Math.max(0f, dy - mTouchSlop) * DRAG_RATIO);
                    setTargetOffset(offset);
                    ((SwipeTrigger) mHeaderView).onMove(offset, false, false);
                } else {
                    int offset = (int) (Math.min(0f, dy + mTouchSlop) * DRAG_RATIO);
                    setTargetOffset(offset);
                    ((SwipeTrigger) mFooterView).onMove(offset, false, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    mStatus = STATUS_DEFAULT;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && mTargetOffset >= mHeaderHeight) {
                        startRefresh(false);
                    } else {
                        resetHeader();
                    }
                } else {
                    mStatus = STATUS_DEFAULT;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && -mTargetOffset >= mFooterHeight) {
                        startLoadMore(false);
                    } else {
                        resetFooter();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- measuring and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            maxWidth = mTargetView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = mTargetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, unspecified, 0);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureChildWithMargins(mFooterView, widthMeasureSpec, 0, unspecified, 0);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Only the classic arrangement is laid out, with the header above the target and the footer
     * below it, both moved by the same offset as the target; the library also offers other swipe
     * styles.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // an open state set before the first measure takes the header/footer height now
        if (mStatus == STATUS_REFRESHING) {
            mTargetOffset = mHeaderHeight;
        } else if (mStatus == STATUS_LOADING_MORE) {
            mTargetOffset = -mFooterHeight;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerBottom = top + mTargetOffset;
            mHeaderView.layout(left + lp.leftMargin, headerBottom - mHeaderView.getMeasuredHeight(),
                    left + lp.leftMargin + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int targetTop = top + lp.topMargin + mTargetOffset;
            mTargetView.layout(left + lp.leftMargin, targetTop,
                    left + lp.leftMargin + mTargetView.getMeasuredWidth(), targetTop + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int footerTop = bottom + mTargetOffset;
            mFooterView.layout(left + lp.leftMargin, footerTop,
                    left + lp.leftMargin + mFooterView.getMeasuredWidth(), footerTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * 子 View 的布局参数（带外边距）
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
