/*
 * Binds CEOConfirmOrderActivity's annotated fields to views found by id under a root view and
 * wires six clickable views to its limitClick. The one-argument constructor searches from the
 * activity window's decor view. Each click goes through a DebouncingOnClickListener, and each
 * clicked view is kept in a field so unbind can detach its listener. unbind clears the fields, the
 * listeners and the target, and may run only once.
 */
package com.solnevex.luncheon.view;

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

import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.R;

public class CEOConfirmOrderActivity_ViewBinding implements Unbinder {
  private CEOConfirmOrderActivity target;

  /**
   * Each of these six View fields holds one view that got a click listener, kept only so unbind
   * can detach it.
   */
  private View view2131755245;

  private View view2131755633;

  private View view2131755629;

  private View view2131755630;

  private View view2131755628;

  private View view2131755698;

  @UiThread
  public CEOConfirmOrderActivity_ViewBinding(CEOConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOConfirmOrderActivity_ViewBinding(final CEOConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying the field description if the id is missing under source or
    // the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The pay-type row is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType' and method 'limitClick'");
    target.mLlPayType = Utils.castView(view, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    view2131755698 = view;
    // The debouncing listener drops repeat clicks that arrive before the earlier one has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mOrderPerson'", TextView.class);
    target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mOrderRemark'", TextView.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
    target.mTvPacking = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'mTvPacking'", TextView.class);
    target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mRlPackingFee = Utils.findRequiredViewAsType(source, R.id.rl_packing_fee, "field 'mRlPackingFee'", RelativeLayout.class);
    target.mLlFullCut = Utils.findRequiredViewAsType(source, R.id.ll_full_cut, "field 'mLlFullCut'", LinearLayout.class);
    // These click-only views are not stored on the activity; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'limitClick'");
    view2131755633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_time, "method 'limitClick'");
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_num, "method 'limitClick'");
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'limitClick'");
    view2131755630 = view;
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
    CEOConfirmOrderActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding.
    target.mTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlPayType = null;
    target.mIvMore = null;
    target.mTvPayType = null;
    target.mOrderTime = null;
    target.mOrderPerson = null;
    target.mOrderRemark = null;
    target.mRvFood = null;
    target.mTvPacking = null;
    target.mFullCut = null;
    target.mSubtotal = null;
    target.mOrderPrice = null;
    target.mTagLayout = null;
    target.mRlPackingFee = null;
    target.mLlFullCut = null;

    // Removing the listeners stops the views calling back into the cleared activity.
    view2131755698.setOnClickListener(null);
    view2131755698 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
  }
}
