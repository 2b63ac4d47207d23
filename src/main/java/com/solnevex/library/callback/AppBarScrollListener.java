/*
 * RecyclerView scroll listener that reopens a collapsed app bar when the list is scrolled back to
 * its top and comes to rest.
 */
package com.solnevex.library.callback;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动联动 AppBarLayout：列表停止滚动且已回到顶部（不能再向上滚）时，把 AppBarLayout 展开。
 */
public class AppBarScrollListener extends RecyclerView.OnScrollListener {

    private AppBarLayout mAppBarLayout;

    public AppBarScrollListener(AppBarLayout appBarLayout) {
        this.mAppBarLayout = appBarLayout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The check runs only on the idle state, so the bar never expands during a fling.
        // canScrollVertically(-1) being false means nothing remains above, and a null layout turns
        // the listener into a no-op.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mAppBarLayout != null
                && !recyclerView.canScrollVertically(-1)) {
            mAppBarLayout.setExpanded(true, true);
        }
    }
}
