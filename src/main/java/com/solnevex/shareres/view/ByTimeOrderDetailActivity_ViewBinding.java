/*
 * Sets the thirteen @BindView fields of ByTimeOrderDetailActivity from the source view tree and
 * routes taps on back and call_iv to its limitClick. Each id is resolved once at construction, and
 * a missing or wrongly typed view throws right away. The two clickable views are kept here so that
 * unbind can remove their listeners. unbind clears the fields and listeners and can run only once.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.R;

public class ByTimeOrderDetailActivity_ViewBinding implements Unbinder {
  private ByTimeOrderDetailActivity target;

  private View backView;

  private View callIvView;

  @UiThread
  public ByTimeOrderDetailActivity_ViewBinding(ByTimeOrderDetailActivity target) {
    // Using the decor view as the root means this binding must run after setRootView has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByTimeOrderDetailActivity_ViewBinding(final ByTimeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mExpandGear must be a CustomExpandableListView because bindAdapter later gives it an
    // ExpandOrederDetailiAdapter.
    target.mExpandGear = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mExpandGear'", CustomExpandableListView.class);
    target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.order_create_date_time, "field 'orderIdTxt'", TextView.class);
    target.orderCreateDate = Utils.findRequiredViewAsType(source, R.id.order_pay_date_time, "field 'orderCreateDate'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    // This view is cast to AutoSplitTextView, not TextView, so the layout must use that widget for
    // share_res_name or binding throws.
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    target.createPayTimeName = Utils.findRequiredViewAsType(source, R.id.create_pay_time_name, "field 'createPayTimeName'", TextView.class);
    target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
    target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // back has no field on the activity and is looked up only for the click route, which leads to
    // setResult(999) and finish.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // call_iv also has no field; its tap reaches limitClick, which ignores it until the order has
    // loaded.
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
    callIvView = view;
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
    ByTimeOrderDetailActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mExpandGear = null;
    target.orderIdTxt = null;
    target.orderCreateDate = null;
    target.amountPayable = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.shareResName = null;
    target.shareAddress = null;
    target.createPayTimeName = null;
    target.amountPayableName = null;
    target.createPayTime = null;
    target.tip = null;

    // Detaching the listeners drops their captured reference to the activity so it is not kept
    // alive through the views.
    backView.setOnClickListener(null);
    backView = null;
    callIvView.setOnClickListener(null);
    callIvView = null;
  }
}
