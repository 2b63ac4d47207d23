/*
 * Wires VisitorListFragment's load-more footer, list and swipe-to-load container to the fragment's
 * view. Only the two-argument constructor exists, so the caller supplies the inflated root and
 * must bind before touching these fields. unbind nulls them, and it may be called only once.
 */
package com.solnevex.door.frm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.door.R;
import com.solnevex.library.widget.FooterView;

/**
 * ButterKnife binding for VisitorListFragment: the pull-to-refresh list of visitor applications.
 */
public class VisitorListFragment_ViewBinding implements Unbinder {
  private VisitorListFragment target;

  @UiThread
  public VisitorListFragment_ViewBinding(VisitorListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view's class differs.
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws at the guard.
    this.target = null;

    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
