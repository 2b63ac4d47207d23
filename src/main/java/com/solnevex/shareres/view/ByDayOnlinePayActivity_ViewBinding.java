/*
 * Wires an order-payment screen's views to its activity. The constructor looks up each required
 * view under a root view and stores it in a field of the target activity. It also attaches a
 * listener to seven views that passes each click to the activity's limitClick method. Those seven
 * views are kept in this object's own fields so that unbind can later detach their listeners.
 * Binding must happen on the UI thread after the activity's layout exists, and unbind may be
 * called only once.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.shareres.R;

/**
 * The target field being null marks this binding as already released; it is set once in the
 * constructor and cleared first thing in unbind.
 */
public class ByDayOnlinePayActivity_ViewBinding implements Unbinder {
  private ByDayOnlinePayActivity target;

  /**
   * Each of these view fields holds one clicked view so that unbind can remove its listener; they
   * are assigned only in the two-argument constructor and nulled in unbind.
   */
  private View view2131755241;

  private View view2131755314;

  private View view2131755239;

  private View view2131755238;

  private View view2131755224;

  private View view2131755235;

  private View view2131755243;

  @UiThread
  public ByDayOnlinePayActivity_ViewBinding(ByDayOnlinePayActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current window; calling this before the layout is set makes the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByDayOnlinePayActivity_ViewBinding(final ByDayOnlinePayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field, instead of
    // returning null, when the id is absent or the view is not of the given class; a failure stops
    // binding partway, leaving earlier fields already assigned.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mTvOrderId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
    target.officeConentCount = Utils.findRequiredViewAsType(source, R.id.office_conent_count, "field 'officeConentCount'", TextView.class);
    target.mAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mAmountPayable'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.bottomShowQr = Utils.findRequiredViewAsType(source, R.id.bottom_show_qr, "field 'bottomShowQr'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tipDel = Utils.findRequiredViewAsType(source, R.id.tip_del, "field 'tipDel'", ImageView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
    target.bottomShowCode = Utils.findRequiredViewAsType(source, R.id.bottom_show_code, "field 'bottomShowCode'", LinearLayout.class);
    // cancel_order is both a field and a click target, so the view is found once, cast into the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'limitClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view2131755241 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches limitClick once; limitClick receives the
    // clicked view and must tell the seven sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    // Views bound only for clicks are not stored on the activity; the local variable is reused and
    // the reference is kept only in this object's field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_place_order, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_total, "method 'limitClick'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
    view2131755224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_lin, "method 'limitClick'");
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_code, "method 'limitClick'");
    view2131755243 = view;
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
    ByDayOnlinePayActivity target = this.target;
    // A second call throws rather than passing silently, because target is nulled before any other
    // cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so any activity code that touches
    // them after unbind must expect null.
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
    target.bottomShowQr = null;
    target.tip = null;
    target.tvTip = null;
    target.tipDel = null;
    target.amountPayableName = null;
    target.bottomShowShop = null;
    target.bottomShowCode = null;
    target.cancelOrder = null;
    target.shareResName = null;
    target.shareAddress = null;

    // Each anonymous listener captured the final target, so removing it stops a late click from
    // calling limitClick on an activity whose bindings are cleared.
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
  }
}
