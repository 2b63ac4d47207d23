/*
 * Connects a ByDayOrderDetailActivity to its layout. The constructor looks up seventeen views by
 * id and assigns them to the activity's fields. It then finds five clickable views and routes each
 * click to the activity's limitClick. Those five views are kept in fields so that unbind can
 * detach their listeners. unbind clears everything the constructor set, and a second call throws.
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

public class ByDayOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ByDayOrderDetailActivity target;

  /**
   * These five fields hold the click views only so unbind can remove their listeners: back,
   * call_iv, next_lin, order_payment and cancel_order, in field order.
   */
  private View view2131755314;

  private View view2131755224;

  private View view2131755235;

  private View view2131755312;

  private View view2131755241;

  @UiThread
  public ByDayOrderDetailActivity_ViewBinding(ByDayOrderDetailActivity target) {
    // Searches from the window's decor view, so the lookups fail unless setContentView has already
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByDayOrderDetailActivity_ViewBinding(final ByDayOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore stops binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mTvOrderId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
    target.officeConentCount = Utils.findRequiredViewAsType(source, R.id.office_conent_count, "field 'officeConentCount'", TextView.class);
    target.mAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mAmountPayable'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.tipDel = Utils.findRequiredViewAsType(source, R.id.tip_del, "field 'tipDel'", ImageView.class);
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    // The quoted description appears only in the error message. The local variable view is reused
    // for each click target in turn.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
    // The debouncing listener drops clicks that arrive before the previous click is re-enabled on
    // the main thread, so a quick double tap calls limitClick once. The activity tells the five
    // views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'limitClick'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment, "method 'limitClick'");
    view2131755312 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ByDayOrderDetailActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPrice = null;
    target.mDate = null;
    target.mCount = null;
    target.mTvOrderId = null;
    target.mCreateTime = null;
    target.createPayTime = null;
    target.officeConentCount = null;
    target.mAmountPayable = null;
    target.tip = null;
    target.amountPayableName = null;
    target.mBottom = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.tipDel = null;
    target.shareResName = null;
    target.shareAddress = null;

    // Each anonymous listener captures target, so it is removed from its view before the field is
    // cleared. Otherwise the views would keep the activity reachable.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
  }
}
