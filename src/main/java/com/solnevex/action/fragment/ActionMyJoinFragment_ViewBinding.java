/*
 * Ties ActionMyJoinFragment to three views of its layout between binding and unbind(). The
 * constructor stores each lookup in the fragment's fields, and unbind() forgets the fragment and
 * then nulls those fields so the fragment no longer references them.
 */
package com.solnevex.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.action.R;
import com.solnevex.library.widget.FooterView;

/**
 * Binds ActionMyJoinFragment's refresh layout, list and load-more footer from the inflated layout, and clears them
 * in unbind().
 */
public class ActionMyJoinFragment_ViewBinding implements Unbinder {
  private ActionMyJoinFragment target;

  @UiThread
  public ActionMyJoinFragment_ViewBinding(final ActionMyJoinFragment target, View source) {
    this.target = target;

    // The layout must keep swipe_target, swipeToLoadLayout and swipe_load_more_footer with these
    // types; if one is missing or has another type, findRequiredViewAsType throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionMyJoinFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
