/*
 * Wires InvoiceBillingBeDetailActivity's view fields and its back button to the inflated layout.
 * The one-argument constructor searches the activity's decor view, so it must run after the
 * content view is set. The two-argument constructor assigns each required view into the target and
 * routes back clicks to limitClick. unbind clears all of these exactly once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;

/**
 * Binds InvoiceBillingBeDetailActivity to invoice_billing_be_detail; back goes to limitClick.
 */
public class InvoiceBillingBeDetailActivity_ViewBinding implements Unbinder {
  private InvoiceBillingBeDetailActivity target;

  /**
   * The back view is kept only so that unbind can remove its listener.
   */
  private View viewBack;

  @UiThread
  public InvoiceBillingBeDetailActivity_ViewBinding(InvoiceBillingBeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceBillingBeDetailActivity_ViewBinding(final InvoiceBillingBeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'mTvPark'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // The debouncing listener ignores repeated clicks until the main thread re-enables it, so a
    // double tap calls limitClick only once.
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
    InvoiceBillingBeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind fails at the guard above.
    this.target = null;

    target.mTitle = null;
    target.mTvPark = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvState = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
