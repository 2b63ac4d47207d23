/*
 * Connects InvoiceActivity to its layout. It looks up the title and list views into the activity's
 * fields, and attaches debounced click listeners to five views, each of which forwards to
 * limitClick. unbind reverses this: it nulls the fields, detaches every listener, and refuses to
 * run a second time.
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

import com.solnevex.deliveryaddress.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View backView;
  private View moreView;
  private View addView;
  private View tvMoreView;
  private View billingView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so this
    // must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class. The quoted field name identifies the binding in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'limitClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'limitClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing, "method 'limitClick'");
    billingView = view;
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
    InvoiceActivity target = this.target;
    // Clearing target first means a second unbind throws instead of dereferencing views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addView.setOnClickListener(null);
    addView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    billingView.setOnClickListener(null);
    billingView = null;
  }
}
