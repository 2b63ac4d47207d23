/*
 * Gives SearchActionListFragment its SwipeToLoadLayout and the RecyclerView inside it once
 * ButterKnife binds the fragment's view. Both lookups are required, so a layout missing either id
 * fails when binding rather than later with a null field.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;

/**
 * Binds SearchActionListFragment's refresh layout and list from the inflated layout, and clears them in
 * unbind().
 */
public class SearchActionListFragment_ViewBinding implements Unbinder {
  private SearchActionListFragment target;

  @UiThread
  public SearchActionListFragment_ViewBinding(final SearchActionListFragment target, View source) {
    this.target = target;

    // SwipeToLoadLayout looks for its scrolling content under the id swipe_target, so the list
    // must keep that id for both the refresh layout and this lookup.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActionListFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the fragment's swipeTarget and mSwipeLayout read null, so fragment code that
    // runs after unbind() must not touch them.
    this.target = null;

    target.swipeTarget = null;
    target.mSwipeLayout = null;
  }
}
