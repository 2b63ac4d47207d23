/*
 * Connects WaterRechargeRecordFragment's list, its swipe-to-load layout and the load-more footer
 * to views in the fragment's layout, and later clears them. The constructor fills the three fields
 * from the given root view and fails if any of the ids is missing. unbind nulls the fields once; a
 * second call throws.
 */
package com.solnevex.water.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.water.R;

/**
 * ButterKnife binding for WaterRechargeRecordFragment: the pull-to-refresh list of recharge orders.
 */
public class WaterRechargeRecordFragment_ViewBinding implements Unbinder {
  private WaterRechargeRecordFragment target;

  @UiThread
  public WaterRechargeRecordFragment_ViewBinding(WaterRechargeRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type, so the layout and the field
    // types must agree.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterRechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
