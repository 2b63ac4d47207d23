/*
 * Looks up TravelsOrderDetailActivity's view fields by id under a root view, and routes clicks on
 * the back and inspect-ticket views to limitClick through debouncing listeners. unbind clears
 * every field and both listeners, and it may run only once. The one-argument constructor uses the
 * window's decor view as the root, so the content view must be set first.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class TravelsOrderDetailActivity_ViewBinding implements Unbinder {
  private TravelsOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131755273;

  private View view2131755293;

  @UiThread
  public TravelsOrderDetailActivity_ViewBinding(TravelsOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsOrderDetailActivity_ViewBinding(final TravelsOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView checks the
    // type. A layout that lacks any of these ids therefore fails here, when binding, rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755273 = view;
    // The debouncing listener drops clicks that come in close succession, so limitClick runs once
    // per quick tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The typed lookups from here on throw, like the calls above, when a view is missing or is of
    // another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.typeTime = Utils.findRequiredViewAsType(source, R.id.type_time, "field 'typeTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.orderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'orderPayment'", TextView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inspect_ticket, "field 'inspectTicket' and method 'limitClick'");
    target.inspectTicket = Utils.castView(view, R.id.inspect_ticket, "field 'inspectTicket'", TextView.class);
    view2131755293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.cancelLinear = Utils.findRequiredViewAsType(source, R.id.cancelLinear, "field 'cancelLinear'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsOrderDetailActivity target = this.target;
    // A second unbind throws. Clearing target first drops this binding's reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.itemName = null;
    target.price = null;
    target.count = null;
    target.orderId = null;
    target.createTime = null;
    target.typeTime = null;
    target.payType = null;
    target.amountPayable = null;
    target.cancelOrder = null;
    target.orderPayment = null;
    target.amountPayableName = null;
    target.inspectTicket = null;
    target.cancelLinear = null;
    target.bottom = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
  }
}
