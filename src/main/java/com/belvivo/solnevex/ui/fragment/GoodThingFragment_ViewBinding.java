/*
 * Binds GoodThingFragment's shimmer list, refresh header, refresh layout and network-anomaly panel
 * from the inflated root. Taps on re_load go through a debouncing listener to target.limitClick.
 * The re_load view is kept only so that unbind can remove its listener. unbind clears the bound
 * fields and throws if the bindings are already cleared.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.solnevex.library.widget.HeaderView;

public class GoodThingFragment_ViewBinding implements Unbinder {
  private GoodThingFragment target;

  private View view2131756880;

  @UiThread
  public GoodThingFragment_ViewBinding(final GoodThingFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    // re_load has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131756880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodThingFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNetWorkAnomaly = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    view2131756880.setOnClickListener(null);
    view2131756880 = null;
  }
}
