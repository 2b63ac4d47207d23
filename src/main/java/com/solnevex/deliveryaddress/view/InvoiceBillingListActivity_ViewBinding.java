/*
 * Wires InvoiceBillingListActivity's refresh header, list, swipe-to-load container and title to
 * its layout, and routes back clicks to limitClick. The one-argument constructor searches the
 * decor view, so it must run after setContentView. unbind releases every field and the back
 * listener, and it may be called only once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.deliveryaddress.R;

/**
 * Binds InvoiceBillingListActivity to invoice_billing_list_detail; back goes to limitClick.
 */
public class InvoiceBillingListActivity_ViewBinding implements Unbinder {
  private InvoiceBillingListActivity target;

  /**
   * The back view is held only so that unbind can detach its click listener.
   */
  private View viewBack;

  @UiThread
  public InvoiceBillingListActivity_ViewBinding(InvoiceBillingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceBillingListActivity_ViewBinding(final InvoiceBillingListActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws at once if the id is absent or the view's class does not match,
    // so a layout mismatch surfaces at bind time rather than later.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // Debouncing drops repeated taps until the next main-thread pass, so back runs limitClick once
    // per burst of clicks.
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
    InvoiceBillingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second unbind throws at the null check.
    this.target = null;

    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
