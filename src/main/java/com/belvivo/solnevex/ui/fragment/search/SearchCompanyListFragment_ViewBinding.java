/*
 * Gives SearchCompanyListFragment three required views: its SwipeToLoadLayout, the RecyclerView
 * under swipe_target and the LinearLayout ll_no_auth. If any id is missing or has another class,
 * binding throws straight away. unbind() nulls the three fields in the order they were set.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;

/**
 * Binds SearchCompanyListFragment's refresh layout and list from the inflated layout, and clears them in
 * unbind().
 */
public class SearchCompanyListFragment_ViewBinding implements Unbinder {
  private SearchCompanyListFragment target;

  @UiThread
  public SearchCompanyListFragment_ViewBinding(final SearchCompanyListFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
    // swipe_target is also the id SwipeToLoadLayout uses to find its content, so this list must
    // keep it.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // ll_no_auth must be a LinearLayout in the inflated layout; this is the one view this fragment
    // binds beyond the refresh layout and its list.
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyListFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.swipeTarget = null;
    target.mLlNoAuth = null;
  }
}
