/*
 * Adds nothing of its own: the constructor passes the context and orientation straight to the
 * support library's divider.
 */
package com.solnevex.seller.widget;

import android.content.Context;

/**
 * 列表分割线：the support library's divider (the theme's listDivider between rows) for a
 * RecyclerView of the given orientation (0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
