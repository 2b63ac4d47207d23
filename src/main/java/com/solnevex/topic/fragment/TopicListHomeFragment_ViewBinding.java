/*
 * Binds TopicListHomeFragment's list, refresh layout, footer, network-anomaly panel and add button
 * from the inflated view, and routes clicks on the add button and the reload control to the
 * fragment's limitClick. References to the two clickable views are kept so unbind can remove their
 * listeners, and unbind also nulls every bound field on the fragment.
 */
package com.solnevex.topic.fragment;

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
import com.solnevex.topic.R;

public class TopicListHomeFragment_ViewBinding implements Unbinder {
  private TopicListHomeFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View llAddActionView;

  private View reLoadView;

  @UiThread
  public TopicListHomeFragment_ViewBinding(final TopicListHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    // The add button is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_add_action, "field 'mLlAddAction' and method 'limitClick'");
    target.mLlAddAction = Utils.castView(view, R.id.ll_add_action, "field 'mLlAddAction'", LinearLayout.class);
    llAddActionView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to limitClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The reload control has no field on the fragment; only its click is wired.
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    reLoadView = view;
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
    TopicListHomeFragment target = this.target;
    // Calling unbind twice throws, since the first call releases the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mLlNetWorkAnomaly = null;
    target.mLlAddAction = null;

    // The listeners are removed so the views no longer call into the fragment after unbinding.
    llAddActionView.setOnClickListener(null);
    llAddActionView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
