/*
 * Assigns CompanyPolicyFragment's view fields from the inflated layout and routes clicks on tv_all
 * and re_load to its limitClick. The constructor does every lookup at once and throws through
 * Utils if a required view is missing. unbind nulls the fields, detaches both listeners and works
 * only once per binding.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

public class CompanyPolicyFragment_ViewBinding implements Unbinder {
  private CompanyPolicyFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvAllView;

  private View reLoadView;

  @UiThread
  public CompanyPolicyFragment_ViewBinding(final CompanyPolicyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the view is absent or has the
    // wrong type.
    target.mLlNetworkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetworkAnomaly'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // tv_all is looked up once and serves both as the mTvAll field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'limitClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // Clicks go through DebouncingOnClickListener before reaching the fragment's limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // re_load has no field in the fragment; it is bound only for its click handler.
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
    CompanyPolicyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNetworkAnomaly = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mTvAll = null;

    // Listeners are removed so the views no longer call back into the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
