/*
 * Connects the fragment's fields to views found under a given layout root and sends clicks on five
 * views to its limitClick. The constructor looks up each required view, casts it and stores it on
 * the target. It also keeps each clickable view in its own field so unbind can detach that view's
 * listener later. unbind releases the target and every view reference, and calling it a second
 * time throws.
 */
package com.solnevex.luncheon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.SolneVexAdvBanner;
import com.solnevex.luncheon.R;

public class CEOHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CEOHomeFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131755336;

  private View view2131755335;

  private View view2131755337;

  private View view2131755338;

  private View view2131755620;

  @UiThread
  public CEOHomeFragment_ViewBinding(final CEOHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the field
    // in its message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.zl_banner, "field 'mBanner'", SolneVexAdvBanner.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mActionRv = Utils.findRequiredViewAsType(source, R.id.action_rv, "field 'mActionRv'", RecyclerView.class);
    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'limitClick'");
    view2131755336 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_booking, "method 'limitClick'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foot, "method 'limitClick'");
    view2131755337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ceo_join, "method 'limitClick'");
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131755620 = view;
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
    // The target is cleared before anything else, so a repeated call reaches the exception.
    CEOHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mSwipeToLoadLayout = null;
    target.mActionRv = null;
    target.mInfoRv = null;
    target.mLlAction = null;
    target.mLlNetWorkAnomaly = null;

    // Removing each listener stops the views from holding the fragment through their click
    // handlers after unbinding.
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
  }
}
