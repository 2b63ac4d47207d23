/*
 * Wires InvoiceDialogFragment's fields to views found under a source view, and routes clicks on
 * the close and confirm buttons to its limitClick through debouncing listeners. It keeps its own
 * references to those two buttons so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.solnevex.library.zhilingpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class InvoiceDialogFragment_ViewBinding implements Unbinder {
  private InvoiceDialogFragment target;

  private View ivCloseView;
  private View tvConfirmView;

  @UiThread
  public InvoiceDialogFragment_ViewBinding(final InvoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'limitClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The list is only bound as a field; it gets no click listener here.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
    InvoiceDialogFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mSwipeTarget = null;
    target.mTvConfirm = null;

    // Removing the listeners releases their captured reference to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
