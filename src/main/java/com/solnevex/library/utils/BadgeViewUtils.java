/*
 * Static helpers that create a QBadgeView bound to a target view with text size 9 and no shadow,
 * then optionally set a number, a gravity offset or a drag listener. The overloads with extra
 * arguments build on the two base factories and apply one more setting each. The setBadgeNumber
 * and setGravityOffset helpers change a badge that already exists instead of creating one.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.view.View;

import com.solnevex.library.widget.badge.Badge;
import com.solnevex.library.widget.badge.QBadgeView;

public class BadgeViewUtils {
    public static QBadgeView addBadgeView(Context context, final View view) {
        final QBadgeView badgeView = new QBadgeView(context);
        badgeView.bindTarget(view);
        badgeView.setBadgeTextSize(9, true);
        badgeView.setShowShadow(false);
        return badgeView;
    }

    public static QBadgeView addBadgeView(Context context, final View view, int num) {
        final QBadgeView badgeView = new QBadgeView(context);
        // bindTarget returns the badge, so the number is set on the same object that is returned.
        badgeView.bindTarget(view).setBadgeNumber(num);
        badgeView.setBadgeTextSize(9, true);
        badgeView.setShowShadow(false);
        return badgeView;
    }

    /**
     * The single offset is used for both the horizontal and the vertical axis. For example, 4
     * gives (4, 4).
     */
    public static QBadgeView addBadgeView(Context context, final View view, int num, float gravityDipOffset) {
        QBadgeView badgeView = addBadgeView(context, view, num);
        badgeView.setGravityOffset(gravityDipOffset, gravityDipOffset, true);
        return badgeView;
    }

    /**
     * Same as the three-argument number overload, but without setting a number.
     */
    public static QBadgeView addBadgeView(Context context, final View view, float gravityDipOffset) {
        QBadgeView badgeView = addBadgeView(context, view);
        badgeView.setGravityOffset(gravityDipOffset, gravityDipOffset, true);
        return badgeView;
    }

    /**
     * Takes separate horizontal and vertical offsets instead of one shared value.
     */
    public static QBadgeView addBadgeView(Context context, final View view, int num, float gravityXDipOffset, float gravityYDipOffset) {
        QBadgeView badgeView = addBadgeView(context, view, num);
        badgeView.setGravityOffset(gravityXDipOffset, gravityYDipOffset, true);
        return badgeView;
    }

    /**
     * The listener is attached after the number, text size and shadow are already set by the base
     * factory.
     */
    public static QBadgeView addBadgeView(Context context, final View view, int num, Badge.OnDragStateChangedListener listener) {
        QBadgeView badgeView = addBadgeView(context, view, num);
        badgeView.setOnDragStateChangedListener(listener);
        return badgeView;
    }

    public static void setBadgeNumber(QBadgeView badgeView, int num) {
        badgeView.setBadgeNumber(num);
    }

    /**
     * Offsets apply to an existing badge. The single value is used for both axes, as in the
     * matching factory.
     */
    public static void setBadgeNumber(QBadgeView badgeView, int num, float gravityDipOffset) {
        badgeView.setBadgeNumber(num);
        badgeView.setGravityOffset(gravityDipOffset, gravityDipOffset, true);
    }

    public static void setBadgeNumber(QBadgeView badgeView, int num, float gravityXDipOffset, float gravityYDipOffset) {
        badgeView.setBadgeNumber(num);
        badgeView.setGravityOffset(gravityXDipOffset, gravityYDipOffset, true);
    }

    public static void setGravityOffset(QBadgeView badgeView, float gravityXDipOffset, float gravityYDipOffset) {
        badgeView.setGravityOffset(gravityXDipOffset, gravityYDipOffset, true);
    }
}
