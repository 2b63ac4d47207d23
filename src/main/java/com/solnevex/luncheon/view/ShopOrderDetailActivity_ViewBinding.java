/*
 * Wires the order detail screen's views into ShopOrderDetailActivity's fields and routes clicks on
 * seven of them to its limitClick method, then undoes both in unbind. The constructor looks up
 * every view by id in the given root and fails fast if one is absent. Views that carry a click
 * handler are also kept in this object's own fields so unbind can detach their listeners later.
 * One binding instance serves one activity, and unbind may run only once.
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

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.widget.OrderStatusView;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value afterward is how a second unbind is
   * detected and rejected.
   */
  private ShopOrderDetailActivity target;

  /**
   * Views whose click listeners were installed here. They are kept apart from the activity's
   * fields because back and ll_order_state have no activity field, and unbind needs all seven to
   * clear their listeners.
   */
  private View llOrderMoreView;
  private View tvWhiteView;
  private View tvBlueView;
  private View tvOrangeView;
  private View shopNameView;
  private View backView;
  private View llOrderStateView;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Convenience form for an activity: lookups start at the window's decor view, so
    // setContentView must already have run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    // A single scratch variable carries each clickable view from lookup through cast, storage and
    // listener installation.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change surfaces at bind time rather than as a
    // later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
    // Clickable views are found once and then cast, so the same instance both fills the field and
    // receives the listener; the description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ll_order_more, "field 'mLlOrderMore' and method 'limitClick'");
    target.mLlOrderMore = Utils.castView(view, R.id.ll_order_more, "field 'mLlOrderMore'", LinearLayout.class);
    llOrderMoreView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread, so a fast double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The remaining clickable views follow the same find, cast, remember and listen sequence; all
    // of them route to the one limitClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_white, "field 'mTvWhite' and method 'limitClick'");
    target.mTvWhite = Utils.castView(view, R.id.tv_white, "field 'mTvWhite'", TextView.class);
    tvWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'limitClick'");
    target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    tvBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orange, "field 'mTvOrange' and method 'limitClick'");
    target.mTvOrange = Utils.castView(view, R.id.tv_orange, "field 'mTvOrange'", TextView.class);
    tvOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mOrderStateView = Utils.findRequiredViewAsType(source, R.id.order_state_view, "field 'mOrderStateView'", OrderStatusView.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.orderConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.order_consignee_address, "field 'orderConsigneeAddress'", TextView.class);
    target.distributionFee = Utils.findRequiredViewAsType(source, R.id.distribution_fee, "field 'distributionFee'", TextView.class);
    target.packingFee = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'packingFee'", TextView.class);
    target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.amount_money, "field 'mSubtotal'", TextView.class);
    target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'mOrderRemark'", TextView.class);
    target.orderRemarkLin = Utils.findRequiredViewAsType(source, R.id.order_remark_lin, "field 'orderRemarkLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'mShopName' and method 'limitClick'");
    target.mShopName = Utils.castView(view, R.id.shop_name, "field 'mShopName'", TextView.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRlParkingFee = Utils.findRequiredViewAsType(source, R.id.rl_packing_fee, "field 'mRlParkingFee'", RelativeLayout.class);
    target.mRlDisFee = Utils.findRequiredViewAsType(source, R.id.rl_distribution_fee, "field 'mRlDisFee'", RelativeLayout.class);
    target.mRlFullCut = Utils.findRequiredViewAsType(source, R.id.rl_full_cut, "field 'mRlFullCut'", RelativeLayout.class);
    // back and ll_order_state are only click sources: no activity field receives them, so they
    // exist in this binding only as the listener holders set below.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'limitClick'");
    llOrderStateView = view;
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
    // The target is copied to a local before the field is nulled; a second call finds null and
    // throws instead of clearing again.
    ShopOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity's fields no longer pin the view hierarchy
    // once the binding is released.
    target.mTitle = null;
    target.mTvOrderTip = null;
    target.mIvOrderState = null;
    target.mTvOrderState = null;
    target.mRvFood = null;
    target.mLlOrderMore = null;
    target.mTvWhite = null;
    target.mTvBlue = null;
    target.mTvOrange = null;
    target.mOrderStateView = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.orderConsigneeAddress = null;
    target.distributionFee = null;
    target.packingFee = null;
    target.mFullCut = null;
    target.mSubtotal = null;
    target.mOrderRemark = null;
    target.orderRemarkLin = null;
    target.mShopName = null;
    target.mRlParkingFee = null;
    target.mRlDisFee = null;
    target.mRlFullCut = null;

    // Listeners are removed before the saved views are dropped, because each anonymous listener
    // holds the activity through its captured target.
    llOrderMoreView.setOnClickListener(null);
    llOrderMoreView = null;
    tvWhiteView.setOnClickListener(null);
    tvWhiteView = null;
    tvBlueView.setOnClickListener(null);
    tvBlueView = null;
    tvOrangeView.setOnClickListener(null);
    tvOrangeView = null;
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    llOrderStateView.setOnClickListener(null);
    llOrderStateView = null;
  }
}
