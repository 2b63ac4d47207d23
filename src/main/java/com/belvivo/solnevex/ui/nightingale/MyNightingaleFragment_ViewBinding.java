/*
 * Gives MyNightingaleFragment the four views its pull-to-refresh list with load-more needs: the
 * SwipeToLoadLayout, its RecyclerView, its HeaderView and its FooterView. All four lookups are
 * required and typed, so a missing id or wrong class throws at bind time. unbind() nulls them in
 * the same order they were set.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

/**
 * Binds MyNightingaleFragment's refresh layout and list from the inflated layout, and clears them in
 * unbind().
 */
public class MyNightingaleFragment_ViewBinding implements Unbinder {
  private MyNightingaleFragment target;

  @UiThread
  public MyNightingaleFragment_ViewBinding(final MyNightingaleFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    // swipe_load_more_footer is the id SwipeToLoadLayout uses for its load-more footer; it must be
    // a FooterView here.
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNightingaleFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.swipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
