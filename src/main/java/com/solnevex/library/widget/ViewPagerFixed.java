/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown inside it is printed
 * and swallowed instead of ending the screen.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable image pages. Pinch gestures on such pages can hand the pager a pointer
 * index it no longer has, which makes ViewPager throw IllegalArgumentException ("pointerIndex out
 * of range"); that event is dropped here instead of ending the screen.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is caught, and other exceptions still propagate. Returning
        // false reports the event as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On the same failure, false means the pager does not take over the gesture, so it keeps
        // going to the child page.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
