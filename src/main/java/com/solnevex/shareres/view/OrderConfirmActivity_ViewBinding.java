/*
 * Binds the order-confirmation screen's view fields to views found by id, and sends clicks on nine
 * views to the activity's single limitClick handler. The constructor looks up each view and casts
 * it to the field's type where a field exists. It keeps references to the clickable views so that
 * unbind can remove their listeners later. unbind clears the activity's fields and the listeners;
 * a second call throws.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared, and
   * unbind uses that as its guard.
   */
  private OrderConfirmActivity target;

  /**
   * These references exist only so unbind can detach the listeners. For back, confirm_place_order,
   * call_iv, show_order_detail_rel, ll_order_invoice and ll_company the activity has no field, so
   * this class is the only holder of those views.
   */
  private View confirmNumberReduceView;
  private View confirmNumberAddView;
  private View confirmPlaceView;
  private View backView;
  private View confirmPlaceOrderView;
  private View callIvView;
  private View showOrderDetailRelView;
  private View llOrderInvoiceView;
  private View llCompanyView;

  /**
   * Binds against the window's decor view, so every id must be found in the whole window tree; the
   * content view must already be set when this runs.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through source, and each quoted string names the field or method that needed
   * the view, for the error raised when a required id is missing.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'mOrderConsignee'", TextView.class);
    target.mOrderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'mOrderConsigneePhone'", TextView.class);
    // One lookup serves both the field and the click handler, so the cast and the listener act on
    // the same view instance.
    View view = Utils.findRequiredView(source, R.id.confirm_number_reduce, "field 'mConfirmNumberReduce' and method 'limitClick'");
    target.mConfirmNumberReduce = Utils.castView(view, R.id.confirm_number_reduce, "field 'mConfirmNumberReduce'", ImageView.class);
    confirmNumberReduceView = view;
    // The debouncing listener collapses rapid repeated taps before limitClick runs, so one burst
    // of taps does not trigger the action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so limitClick must branch on its id to tell the nine
        // views apart.
        target.limitClick(p0);
      }
    });
    target.mConfirmNumber = Utils.findRequiredViewAsType(source, R.id.confirm_number, "field 'mConfirmNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_number_add, "field 'mConfirmNumberAdd' and method 'limitClick'");
    target.mConfirmNumberAdd = Utils.castView(view, R.id.confirm_number_add, "field 'mConfirmNumberAdd'", ImageView.class);
    confirmNumberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_place, "field 'mConfirmPlace' and method 'limitClick'");
    target.mConfirmPlace = Utils.castView(view, R.id.confirm_place, "field 'mConfirmPlace'", TextView.class);
    confirmPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mConfirmPlaceRel = Utils.findRequiredViewAsType(source, R.id.confirm_place_rel, "field 'mConfirmPlaceRel'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mTvPrice'", TextView.class);
    target.mTvMaxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'mTvMaxNum'", TextView.class);
    target.mTvAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mTvAmountPayable'", TextView.class);
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    target.showOrderDetailImg = Utils.findRequiredViewAsType(source, R.id.show_order_detail_img, "field 'showOrderDetailImg'", ImageView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'mRgPayment'", RadioGroup.class);
    target.mInvoiceName = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'mInvoiceName'", TextView.class);
    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'mExpandLv'", CustomExpandableListView.class);
    target.mLlDayFirst = Utils.findRequiredViewAsType(source, R.id.ll_day_first, "field 'mLlDayFirst'", LinearLayout.class);
    target.mLlDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'mLlDay'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    // From here on, views are bound for clicks only; no activity field receives them, so only the
    // saved reference reaches them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_place_order, "method 'limitClick'");
    confirmPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
    callIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_order_detail_rel, "method 'limitClick'");
    showOrderDetailRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_invoice, "method 'limitClick'");
    llOrderInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'limitClick'");
    llCompanyView = view;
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
    // Reads into a local copy and nulls the field before clearing anything, so a repeated unbind
    // fails at the check below instead of touching null views.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later access to them after unbind fails fast instead
    // of using detached views.
    target.mTvDate = null;
    target.mTitle = null;
    target.mOrderConsignee = null;
    target.mOrderConsigneePhone = null;
    target.mConfirmNumberReduce = null;
    target.mConfirmNumber = null;
    target.mConfirmNumberAdd = null;
    target.mOrderTotal = null;
    target.mConfirmPlace = null;
    target.mConfirmPlaceRel = null;
    target.mTvPrice = null;
    target.mTvMaxNum = null;
    target.mTvAmountPayable = null;
    target.shareResName = null;
    target.shareAddress = null;
    target.showOrderDetailImg = null;
    target.mEtReason = null;
    target.mTvCompany = null;
    target.mIvMore = null;
    target.mRgPayment = null;
    target.mInvoiceName = null;
    target.mExpandLv = null;
    target.mLlDayFirst = null;
    target.mLlDay = null;
    target.mLlTime = null;

    // Each listener is an anonymous class holding the activity, so removing it drops the views'
    // hold on the activity; the field order matches the bind order above.
    confirmNumberReduceView.setOnClickListener(null);
    confirmNumberReduceView = null;
    confirmNumberAddView.setOnClickListener(null);
    confirmNumberAddView = null;
    confirmPlaceView.setOnClickListener(null);
    confirmPlaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmPlaceOrderView.setOnClickListener(null);
    confirmPlaceOrderView = null;
    callIvView.setOnClickListener(null);
    callIvView = null;
    showOrderDetailRelView.setOnClickListener(null);
    showOrderDetailRelView = null;
    llOrderInvoiceView.setOnClickListener(null);
    llOrderInvoiceView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
  }
}
