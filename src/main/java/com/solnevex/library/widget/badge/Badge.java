/*
 * Common type for badges; setBadgeNumber returns a Badge so calls can be chained.
 */
package com.solnevex.library.widget.badge;

import android.view.View;

/**
 * 角标
 * <p>
 * A number or dot drawn over the corner of a view: above 0 shows the number (over 99 as
 * "99+"), 0 hides the badge, below 0 shows a dot.
 */
public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    /**
     * Told when the badge is dragged off its view.
     */
    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
