/*
 * Connects the activity's annotated fields to views found by id and routes clicks on three views
 * to the activity's limitClick. The constructor looks up each required view in source and assigns
 * it to the matching field of target. It also keeps the three clickable views in its own fields so
 * that unbind can detach their listeners. unbind clears target's view fields and listeners, and
 * throws if the bindings were already cleared.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEORefundMgtOrderDetailActivity_ViewBinding implements Unbinder {
  private SellerCEORefundMgtOrderDetailActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View viewIvMore;
  private View viewBack;
  private View viewOrderNoLl;

  @UiThread
  public SellerCEORefundMgtOrderDetailActivity_ViewBinding(
      SellerCEORefundMgtOrderDetailActivity target) {
    // With no explicit root, the window's decor view is used, so every id is searched in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEORefundMgtOrderDetailActivity_ViewBinding(
      final SellerCEORefundMgtOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more is both a field and a click source, so it is looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    // Butter Knife's debouncing listener drops a click that arrives too soon after another, then
    // forwards the click to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
    target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
    target.morderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'morderNo'", TextView.class);
    target.mOrderPayYype = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayYype'", TextView.class);
    target.mToOrderNo = Utils.findRequiredViewAsType(source, R.id.to_order_no, "field 'mToOrderNo'", TextView.class);
    target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // back has no field in the activity; the view is found only to attach the click handler and to
    // keep it for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_ll, "method 'limitClick'");
    viewOrderNoLl = view;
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
    SellerCEORefundMgtOrderDetailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are reset, so this binding no longer holds
    // the activity.
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTvOrderTip = null;
    target.mIvOrderState = null;
    target.mTvOrderState = null;
    target.orderLeft = null;
    target.orderRight = null;
    target.morderNo = null;
    target.mOrderPayYype = null;
    target.mToOrderNo = null;
    target.bottomShow = null;
    target.scrollView = null;
    target.swipeTarget = null;

    // Removing the listeners breaks the views' links back to this binding, whose listeners
    // reference the activity.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderNoLl.setOnClickListener(null);
    viewOrderNoLl = null;
  }
}
