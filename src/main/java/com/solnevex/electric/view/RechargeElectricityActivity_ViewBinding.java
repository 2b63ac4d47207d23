/*
 * Looks up the recharge screen's views inside a given root view, stores them in the activity's
 * fields and routes clicks on six views to the activity's limitClick method. The constructor must
 * run after the activity's layout is set, because every lookup is required and fails if its id is
 * absent. unbind reverses this work: it clears the activity's view fields, detaches each click
 * listener and drops the saved views, and it may be called only once.
 */
package com.solnevex.electric.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.electric.R;

public class RechargeElectricityActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RechargeElectricityActivity target;

  /**
   * Each view that got a click listener is kept in one of these fields so unbind can detach its
   * listener after the activity's fields are cleared.
   */
  private View ivMoreView;

  private View llSwitchOwnerView;

  private View tvOwnerNameView;

  private View backView;

  private View confirmView;

  private View bomViewView;

  @UiThread
  public RechargeElectricityActivity_ViewBinding(RechargeElectricityActivity target) {
    // Uses the window's decor view as the search root, so the whole content tree set by the
    // activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeElectricityActivity_ViewBinding(final RechargeElectricityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type, and the quoted text names the field or method in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The view is found once as a plain View so the same instance serves both the typed field,
    // which castView checks, and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a fast double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same limitClick, so the activity must tell the clicks apart
        // by the clicked view's id.
        target.limitClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvOwnerMore = Utils.findRequiredViewAsType(source, R.id.iv_owner_more, "field 'mIvOwnerMore'", ImageView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_owner, "field 'mLlSwitchOwner' and method 'limitClick'");
    target.mLlSwitchOwner = Utils.castView(view, R.id.ll_switch_owner, "field 'mLlSwitchOwner'", LinearLayout.class);
    llSwitchOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_name, "field 'mTvOwnerName' and method 'limitClick'");
    target.mTvOwnerName = Utils.castView(view, R.id.tv_owner_name, "field 'mTvOwnerName'", TextView.class);
    tvOwnerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'mCompanyRv'", RecyclerView.class);
    target.mLlOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'mLlOwner'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
    // back, confirm and bom_view are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'limitClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bom_view, "method 'limitClick'");
    bomViewView = view;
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
    RechargeElectricityActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected even if the activity object
    // stays referenced.
    target.mTitle = null;
    target.mIvMore = null;
    target.mTvName = null;
    target.mIvOwnerMore = null;
    target.mSwipeTarget = null;
    target.mTotalPrice = null;
    target.mLlSwitchOwner = null;
    target.mTvOwnerName = null;
    target.mCompanyRv = null;
    target.mLlOwner = null;
    target.mLlBottom = null;

    // The anonymous listeners hold the activity, so they are removed before the saved views are
    // dropped.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llSwitchOwnerView.setOnClickListener(null);
    llSwitchOwnerView = null;
    tvOwnerNameView.setOnClickListener(null);
    tvOwnerNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    bomViewView.setOnClickListener(null);
    bomViewView = null;
  }
}
