/*
 * Pager nested inside another sideways scroller; it decides on each move which of the two handles
 * the gesture. On touch down it stops the parent from intercepting, and each move compares the
 * distances from the down point, so only a mostly vertical move lets the parent take over.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that sits inside another horizontally scrolling parent (another pager). While the
 * finger moves more sideways than up or down, it keeps the parent from taking the gesture, so
 * this pager turns its own pages; a mostly vertical move is left to the parent.
 */
public class DoubleViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public DoubleViewPager(Context context) {
        super(context);
    }

    public DoubleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The parent is blocked at touch down so it cannot claim the gesture before the
                // first move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Ties count as sideways: dx 20 with dy 20 keeps the gesture here, while dx 10
                // with dy 30 releases it. Once the parent intercepts, this pager gets no further
                // moves in that gesture.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
