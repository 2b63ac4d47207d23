/*
 * Connects InvoiceBillingActivity's annotated fields and click handler to views in a given view
 * tree. The constructor looks up each view by id and sets debounced click listeners on back,
 * tv_submit and iv_filter, all forwarding to limitClick. unbind() reverses this once, nulling the
 * fields and listeners.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.deliveryaddress.R;
import com.solnevex.library.widget.FooterView;

public class InvoiceBillingActivity_ViewBinding implements Unbinder {
  private InvoiceBillingActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131755251;

  private View view2131755488;

  private View view2131755485;

  /**
   * Binds against the activity window's whole decor view.
   */
  @UiThread
  public InvoiceBillingActivity_ViewBinding(InvoiceBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceBillingActivity_ViewBinding(final InvoiceBillingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, naming the quoted field
    // in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755251 = view;
    // The debouncing listener drops taps that arrive together; limitClick then switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'limitClick'");
    view2131755488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'limitClick'");
    view2131755485 = view;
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
    InvoiceBillingActivity target = this.target;
    // Clearing target first makes a second unbind throw here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSearch = null;
    target.mTvCount = null;
    target.mTvTotal = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Detaching the listeners releases their references to the activity before the view references
    // are dropped.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
  }
}
