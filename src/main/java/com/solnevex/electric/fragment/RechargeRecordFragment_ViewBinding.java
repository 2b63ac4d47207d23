/*
 * Wires RechargeRecordFragment's list, swipe-to-load container and load-more footer to the
 * fragment's view. There is no one-argument constructor, so the caller passes the inflated root as
 * source and must bind before using these fields. unbind nulls them and may run only once.
 */
package com.solnevex.electric.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.electric.R;

/**
 * ButterKnife binding for RechargeRecordFragment: the pull-to-refresh list of electricity recharge orders.
 */
public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  @UiThread
  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another class.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws at the guard.
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
