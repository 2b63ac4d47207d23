/*
 * Binds the views of a purchase-order detail screen to fields of MyPurchaseOrderDetailActivity and
 * sends clicks on four of them to its limitClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id under a root view and writes it into
 * the activity. It also attaches a debounced click listener to each clickable view. unbind later
 * nulls those fields and detaches the listeners. The activity holds the bound references between
 * the two calls, and unbind may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class MyPurchaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyPurchaseOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor.
   */
  private View callIvLinView;

  private View itemNextView;

  /**
   * back and tip_del have no field in the activity, so this reference and tipDelView are the only
   * handles for clearing their listeners.
   */
  private View backView;

  private View tipDelView;

  @UiThread
  public MyPurchaseOrderDetailActivity_ViewBinding(MyPurchaseOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchaseOrderDetailActivity_ViewBinding(final MyPurchaseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If an id is missing or the view is not the given class, each findRequiredViewAsType call
    // throws an exception whose message includes the description string, and binding stops there.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pricePayable = Utils.findRequiredViewAsType(source, R.id.price_payable, "field 'pricePayable'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The view is found once without a type and then cast, so the field and the listener refer to
    // the same instance; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.call_iv_lin, "field 'callIvLin' and method 'limitClick'");
    target.callIvLin = Utils.castView(view, R.id.call_iv_lin, "field 'callIvLin'", LinearLayout.class);
    callIvLinView = view;
    // The debouncing listener suppresses rapid repeat taps, and doClick passes on the clicked view
    // so limitClick can tell its callers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
    target.cancelShow = Utils.findRequiredViewAsType(source, R.id.cancel_show, "field 'cancelShow'", TextView.class);
    target.applyCancelShow = Utils.findRequiredViewAsType(source, R.id.apply_cancel_show, "field 'applyCancelShow'", TextView.class);
    target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
    target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
    target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
    target.bottomGr = Utils.findRequiredViewAsType(source, R.id.bottom_gr, "field 'bottomGr'", LinearLayout.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.createUser = Utils.findRequiredViewAsType(source, R.id.create_user, "field 'createUser'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.admissibilityTime = Utils.findRequiredViewAsType(source, R.id.admissibility_time, "field 'admissibilityTime'", TextView.class);
    target.completionTime = Utils.findRequiredViewAsType(source, R.id.completion_time, "field 'completionTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancelReason'", TextView.class);
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
    target.subClassTitle = Utils.findRequiredViewAsType(source, R.id.sub_class_title, "field 'subClassTitle'", TextView.class);
    // Uses the same pattern as callIvLin: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.item_next, "field 'itemNext' and method 'limitClick'");
    target.itemNext = Utils.castView(view, R.id.item_next, "field 'itemNext'", LinearLayout.class);
    itemNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.amountPayableLin = Utils.findRequiredViewAsType(source, R.id.amount_payable_lin, "field 'amountPayableLin'", LinearLayout.class);
    // Only a click is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // All four clickable views share limitClick, so that method has to branch on the view it
    // receives to decide what to do.
    view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
    tipDelView = view;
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
    MyPurchaseOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so the binding counts as used even if a later
    // step throws.
    this.target = null;

    // Releases the view references held by the activity; any activity code that reads these fields
    // afterward gets null.
    target.title = null;
    target.img = null;
    target.remark = null;
    target.llTripTip = null;
    target.tvTip = null;
    target.titleBar = null;
    target.price = null;
    target.pricePayable = null;
    target.address = null;
    target.callIvLin = null;
    target.bottomShowShop = null;
    target.cancelShow = null;
    target.applyCancelShow = null;
    target.orderLeft = null;
    target.orderRight = null;
    target.bottomShow = null;
    target.bottomGr = null;
    target.amountPayable = null;
    target.orderId = null;
    target.createTime = null;
    target.createUser = null;
    target.payTime = null;
    target.payType = null;
    target.admissibilityTime = null;
    target.completionTime = null;
    target.cancelTime = null;
    target.cancelReason = null;
    target.classTitle = null;
    target.subClassTitle = null;
    target.itemNext = null;
    target.scrollview = null;
    target.amountPayableLin = null;

    // Each listener captures target, so detaching the listeners stops the views from keeping the
    // activity reachable.
    callIvLinView.setOnClickListener(null);
    callIvLinView = null;
    itemNextView.setOnClickListener(null);
    itemNextView = null;
    backView.setOnClickListener(null);
    backView = null;
    tipDelView.setOnClickListener(null);
    tipDelView = null;
  }
}
