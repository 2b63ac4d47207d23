/*
 * Scrolls a header and a nested list as one page and reports scroll changes to its own listener.
 * It takes part in nested scrolling as the parent: upward moves coming from the child are taken by
 * this layout first, as far as it can still scroll, and the child gets the rest.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical scroll container for a page with a header above a list. An upward swipe that starts in
 * a nested list scrolls this layout first, until its content is scrolled to the end (the header is
 * gone), and only then the list; a downward swipe scrolls the list back to its top first. Every
 * change of the scroll position is reported to the OnScrollChangeListener.
 */
public class ScrollLayout extends NestedScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滚动位置变化回调
     */
    public interface OnScrollChangeListener {
        /**
         * Receives this layout and the new and old scroll offsets in pixels, with the same values
         * as onScrollChanged.
         */
        void onScrollChange(ScrollLayout v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, so the listener sees the position after it has changed.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Runs before the nested child scrolls; whatever is written to consumed is taken away from the
     * child's move.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 上滑时先滚动外层，头部完全滚出后再交给内部列表
        if (dy > 0 && canScrollVertically(1)) {
            int oldScrollY = getScrollY();
            // scrollBy stops at the end of the content, so the amount taken is measured
            // afterwards: with dy 30 and 10px left to scroll, consumed is 10 and the child scrolls
            // the remaining 20.
            scrollBy(0, dy);
            consumed[1] = getScrollY() - oldScrollY;
            return;
        }
        // Downward moves, and upward ones once this layout is at its end, get the default
        // handling, so the child list scrolls first and only what it leaves over reaches this
        // layout.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
