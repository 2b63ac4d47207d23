/*
 * Copies three views from an inflated fragment layout into ActionListFragment's fields, and
 * unbind() later nulls those fields so the fragment stops referencing them. The only constructor
 * takes the root view, so the caller passes the fragment's inflated layout. ButterKnife's
 * findRequiredViewAsType throws when an ID is absent or the view has another type, so a layout
 * mismatch fails at binding instead of surfacing later.
 */
package com.solnevex.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.action.R;
import com.solnevex.library.widget.FooterView;

/**
 * Binds ActionListFragment's refresh layout, list and load-more footer from the inflated layout, and clears them
 * in unbind().
 */
public class ActionListFragment_ViewBinding implements Unbinder {
  private ActionListFragment target;

  @UiThread
  public ActionListFragment_ViewBinding(final ActionListFragment target, View source) {
    this.target = target;

    // swipe_target is cast to ShimmerRecyclerView, so the layout must declare that class for this
    // ID.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionListFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
