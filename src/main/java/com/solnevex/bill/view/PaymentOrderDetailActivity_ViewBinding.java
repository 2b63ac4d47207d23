/*
 * Connects a payment order detail screen to its layout with Butter Knife. The constructor looks up
 * each view by resource id, stores it in the activity's fields, and attaches debounced click
 * listeners that all call the activity's single limitClick handler. The four clickable views are
 * also kept here so unbind can later detach their listeners. Unbind may run only once; a second
 * call throws.
 */
package com.solnevex.bill.view;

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

import com.solnevex.bill.R;

public class PaymentOrderDetailActivity_ViewBinding implements Unbinder {
  private PaymentOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the three fields below serve the same
   * purpose.
   */
  private View backView;

  private View tvPayView;

  private View tvCancelView;

  private View tvCopyView;

  @UiThread
  public PaymentOrderDetailActivity_ViewBinding(PaymentOrderDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderDetailActivity_ViewBinding(final PaymentOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from source or the view is not of the given
    // class, Butter Knife throws an exception naming the quoted field. The activity therefore
    // never receives a null or wrongly typed view here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mSwipeTarget'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mLlVat = Utils.findRequiredViewAsType(source, R.id.ll_vat, "field 'mLlVat'", LinearLayout.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    target.mInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mInvoiceTitle'", TextView.class);
    target.mVatNum = Utils.findRequiredViewAsType(source, R.id.tv_vat_num, "field 'mVatNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvOrderType'", TextView.class);
    target.mTvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'mTvInvoiceTime'", TextView.class);
    target.mTvShutDown = Utils.findRequiredViewAsType(source, R.id.tv_time_shut_down, "field 'mTvShutDown'", TextView.class);
    // A plain view is enough here because no field is assigned. The description names the method
    // that would go unwired if the id were absent.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debouncing drops a further click that arrives before the listener re-enables itself, so a
    // quick double tap does not call limitClick twice. The handler receives the clicked view,
    // which lets it tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'limitClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'limitClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
    tvCopyView = view;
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
    // Copying to a local and nulling the field before anything else means a repeated unbind sees
    // null and throws instead of touching the views again.
    PaymentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields all read null, so code that uses them after unbinding
    // gets null rather than a detached view.
    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mRlBottom = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mTvTotal = null;
    target.mLlVat = null;
    target.mLlInvoice = null;
    target.mInvoiceTitle = null;
    target.mVatNum = null;
    target.mTvAddress = null;
    target.mTvTel = null;
    target.mTvBank = null;
    target.mTvBankAccount = null;
    target.mTvOrderNum = null;
    target.mTvOrderState = null;
    target.mTvCancelTime = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mTvOrderType = null;
    target.mTvInvoiceTime = null;
    target.mTvShutDown = null;

    // Each anonymous listener holds the activity, so a view that outlives the binding would keep
    // the activity reachable unless its listener is removed here.
    backView.setOnClickListener(null);
    backView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
