/*
 * Connects ShopHomeFragment's view fields to views found under a given root, and routes clicks on
 * the reload button to limitClick. unbind undoes this by nulling those fields and removing the
 * click listener, and it may be called only once.
 */
package com.solnevex.luncheon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  /**
   * Kept so that unbind can remove the listener from the reload button.
   */
  private View view2131755620;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131755620 = view;
    // The debouncing listener ignores a further click until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopHomeFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNetWorkAnomaly = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // callback.
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
  }
}
