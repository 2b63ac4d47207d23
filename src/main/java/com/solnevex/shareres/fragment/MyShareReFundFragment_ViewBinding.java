/*
 * Assigns MyShareReFundFragment's list, pull-to-load layout, load-more footer and refresh header
 * from the root view passed in, and unbind drops those references. The binding holds the fragment
 * until unbind. It sets fields only and adds no listeners.
 */
package com.solnevex.shareres.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.shareres.R;

/**
 * Binds MyShareReFundFragment's list, refresh layout, refresh header and load-more footer from refresh_layout, and
 * clears them in unbind().
 */
public class MyShareReFundFragment_ViewBinding implements Unbinder {
  private MyShareReFundFragment target;

  @UiThread
  public MyShareReFundFragment_ViewBinding(final MyShareReFundFragment target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing id with an IllegalStateException,
    // leaving the later fields unset.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareReFundFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter; none of these views has a listener set by this class.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeRefreshHeader = null;
  }
}
