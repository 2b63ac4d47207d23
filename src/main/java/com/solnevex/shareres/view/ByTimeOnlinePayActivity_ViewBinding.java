/*
 * Connects an activity's order and payment screen fields to the views of its layout, and routes
 * clicks on six views to the activity's limitClick method. One of the two constructors must run
 * once the layout is in place. It looks up each required view by id, stores it in the activity or
 * in this binder, and attaches debouncing click listeners. unbind() then nulls the activity's view
 * fields and detaches those listeners. Calling unbind() a second time throws.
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
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.R;

public class ByTimeOnlinePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and uses that null to detect a repeated call.
   */
  private ByTimeOnlinePayActivity target;

  /**
   * Each of the six *View fields holds a clickable view only so that unbind() can remove its
   * listener. Most of these views are not stored on the activity.
   */
  private View cancelOrderView;

  private View backView;

  private View orderPlaceOrderView;

  private View orderTotalView;

  private View callIvView;

  private View showCodeView;

  @UiThread
  public ByTimeOnlinePayActivity_ViewBinding(ByTimeOnlinePayActivity target) {
    // Uses the window's decor view as the search root, so ids are searched across the whole
    // window. This constructor must therefore run after the activity's content view is set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByTimeOnlinePayActivity_ViewBinding(final ByTimeOnlinePayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped and then stored into its
    // matching *View field.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
    // view is not the given class. The quoted text names the field in that message, so the layout
    // must contain every id listed here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mExpandGear = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mExpandGear'", CustomExpandableListView.class);
    target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.order_create_date_time, "field 'orderIdTxt'", TextView.class);
    target.orderCreateDate = Utils.findRequiredViewAsType(source, R.id.order_pay_date_time, "field 'orderCreateDate'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
    target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", RelativeLayout.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.bottomShowQr = Utils.findRequiredViewAsType(source, R.id.bottom_show_qr, "field 'bottomShowQr'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tipDel = Utils.findRequiredViewAsType(source, R.id.tip_del, "field 'tipDel'", ImageView.class);
    target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
    target.bottomShowCode = Utils.findRequiredViewAsType(source, R.id.bottom_show_code, "field 'bottomShowCode'", LinearLayout.class);
    // cancel_order serves as both a TextView field and a click source. It is found once untyped,
    // then cast with castView, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'limitClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its next posted task, so a fast double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back, order_place_order, order_total, call_iv and show_code only get listeners, with no
    // activity field. All six views share the single limitClick handler, which must tell them
    // apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_place_order, "method 'limitClick'");
    orderPlaceOrderView = view;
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
    // Copies the target to a local before clearing the field, so the field resets still reach the
    // activity while a later unbind() sees null and throws.
    ByTimeOnlinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding; any later
    // use of these fields by the activity will hit null.
    target.mTitle = null;
    target.mExpandGear = null;
    target.orderIdTxt = null;
    target.orderCreateDate = null;
    target.amountPayable = null;
    target.createPayTime = null;
    target.mBottom = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.shareResName = null;
    target.shareAddress = null;
    target.amountPayableName = null;
    target.llTripTip = null;
    target.bottomShowQr = null;
    target.tip = null;
    target.tvTip = null;
    target.tipDel = null;
    target.bottomShowShop = null;
    target.bottomShowCode = null;
    target.cancelOrder = null;

    // Each anonymous listener captures the activity, so removing it from its view releases that
    // reference. The view is then dropped from this binder.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    orderPlaceOrderView.setOnClickListener(null);
    orderPlaceOrderView = null;
    orderTotalView.setOnClickListener(null);
    orderTotalView = null;
    callIvView.setOnClickListener(null);
    callIvView = null;
    showCodeView.setOnClickListener(null);
    showCodeView = null;
  }
}
