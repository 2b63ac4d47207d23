/*
 * Looks up the activity's views by id, stores them in its fields, and sends clicks on six views to
 * the activity's limitClick; unbind undoes both. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. The private view fields
 * keep only the clickable views, so that unbind can detach their listeners. Binding needs the
 * layout to be in place already, and unbind works once only.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.shareres.R;

public class ByDayOfflinePayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private ByDayOfflinePayActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; of the six, only cancel_order
   * is also stored on the activity.
   */
  private View cancelOrderView;
  private View backView;
  private View orderTotalView;
  private View callIvView;
  private View nextLinView;
  private View showCodeView;

  @UiThread
  public ByDayOfflinePayActivity_ViewBinding(ByDayOfflinePayActivity target) {
    // The decor view is the root of the whole window, so every id in the content view is
    // reachable; setContentView must already have run, or each lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByDayOfflinePayActivity_ViewBinding(final ByDayOfflinePayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is missing under
    // source or the view has another type. A layout change to an id or a widget class therefore
    // fails here, at bind time, not later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mTvOrderId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
    target.officeConentCount = Utils.findRequiredViewAsType(source, R.id.office_conent_count, "field 'officeConentCount'", TextView.class);
    target.mAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mAmountPayable'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", RelativeLayout.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tipDel = Utils.findRequiredViewAsType(source, R.id.tip_del, "field 'tipDel'", ImageView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
    target.bottomShowCode = Utils.findRequiredViewAsType(source, R.id.bottom_show_code, "field 'bottomShowCode'", LinearLayout.class);
    // cancel_order is both a field and a click target, so it is found once untyped and then cast
    // with castView. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'limitClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    // All six listeners call the same limitClick with the clicked view, so limitClick has to tell
    // them apart by view id. The debouncing listener drops clicks that follow one another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so each view holds a reference to the activity
        // until its listener is removed in unbind.
        target.limitClick(p0);
      }
    });
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    target.bottomShowQr = Utils.findRequiredViewAsType(source, R.id.bottom_show_qr, "field 'bottomShowQr'", LinearLayout.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'mLlContain'", LinearLayout.class);
    // The next five views are bound only for clicks and get no field on the activity, so their
    // error text names only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_total, "method 'limitClick'");
    orderTotalView = view;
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
    view = Utils.findRequiredView(source, R.id.next_lin, "method 'limitClick'");
    nextLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_code, "method 'limitClick'");
    showCodeView = view;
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
    // Reading into a local and then clearing the field means a second unbind fails at the check
    // instead of clearing everything again.
    ByDayOfflinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Code that reads these
    // fields after unbind gets null.
    target.mTitle = null;
    target.mPrice = null;
    target.mDate = null;
    target.mCount = null;
    target.mTvOrderId = null;
    target.mCreateTime = null;
    target.createPayTime = null;
    target.officeConentCount = null;
    target.mAmountPayable = null;
    target.mBottom = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.llTripTip = null;
    target.tip = null;
    target.tvTip = null;
    target.tipDel = null;
    target.amountPayableName = null;
    target.bottomShowShop = null;
    target.bottomShowCode = null;
    target.cancelOrder = null;
    target.shareResName = null;
    target.shareAddress = null;
    target.bottomShowQr = null;
    target.mTvCompany = null;
    target.mTvPayMethod = null;
    target.mTvReason = null;
    target.mLlContain = null;

    // Removing the listener breaks the path from each view through the captured target back to the
    // activity. Nulling the private field then releases the view itself.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    orderTotalView.setOnClickListener(null);
    orderTotalView = null;
    callIvView.setOnClickListener(null);
    callIvView = null;
    nextLinView.setOnClickListener(null);
    nextLinView = null;
    showCodeView.setOnClickListener(null);
    showCodeView = null;
  }
}
