/*
 * Looks up the fragment's swipe layout, list, network-anomaly bar and add-action view by id from
 * the given root view, and routes clicks on ll_add_action and re_load to limitClick. unbind
 * reverses this by nulling the fields and removing the listeners, and it throws if called a second
 * time.
 */
package com.solnevex.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.action.R;

public class ActionHomeFragment_ViewBinding implements Unbinder {
  private ActionHomeFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131755291;

  private View view2131755663;

  @UiThread
  public ActionHomeFragment_ViewBinding(final ActionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSelectionRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSelectionRv'", ShimmerRecyclerView.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_action, "field 'mLlAddAction' and method 'limitClick'");
    target.mLlAddAction = Utils.castView(view, R.id.ll_add_action, "field 'mLlAddAction'", LinearLayout.class);
    view2131755291 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131755663 = view;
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
    ActionHomeFragment target = this.target;
    // target is set to null after the first call, so a second unbind throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mSelectionRv = null;
    target.mLlNetWorkAnomaly = null;
    target.mLlAddAction = null;

    view2131755291.setOnClickListener(null);
    view2131755291 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
  }
}
