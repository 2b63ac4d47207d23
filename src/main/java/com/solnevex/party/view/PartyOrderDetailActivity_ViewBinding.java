/*
 * Connects PartyOrderDetailActivity's header, list and status view fields to views under a root
 * view. It also routes clicks on back, order_cancel and order_to_pay to the activity's limitClick,
 * which tells them apart by view id. The one-argument constructor searches the window decor view,
 * so the content view must be set first. unbind clears the fields and listeners and may run only
 * once.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.party.R;

public class PartyOrderDetailActivity_ViewBinding implements Unbinder {
  private PartyOrderDetailActivity target;

  /**
   * One field per clickable view, so unbind can detach each listener.
   */
  private View backView;

  private View orderCancelView;

  private View orderToPayView;

  @UiThread
  public PartyOrderDetailActivity_ViewBinding(PartyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyOrderDetailActivity_ViewBinding(final PartyOrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from source or the view is not of the given
    // type. A layout change that drops one of these ids therefore breaks binding here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mOrderCreateTime'", TextView.class);
    target.mOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.order_cancel_time, "field 'mOrderCancelTime'", TextView.class);
    target.mLlOrderGrop = Utils.findRequiredViewAsType(source, R.id.ll_order_grop, "field 'mLlOrderGrop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The same debounced listener pattern wires all three views, so rapid repeat taps on any of
    // them are dropped before reaching limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel, "method 'limitClick'");
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_to_pay, "method 'limitClick'");
    orderToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyOrderDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.mPrice = null;
    target.mOrderStatus = null;
    target.mOrderId = null;
    target.mOrderType = null;
    target.mOrderCreateTime = null;
    target.mOrderCancelTime = null;
    target.mLlOrderGrop = null;

    // Detaching the listeners drops the references to the activity that they hold through target.
    backView.setOnClickListener(null);
    backView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderToPayView.setOnClickListener(null);
    orderToPayView = null;
  }
}
