/*
 * Connects MyServiceOrderDetailActivity to its layout. The constructor looks up thirty-five views
 * by id and stores them in the activity's fields. It also attaches click listeners to five views,
 * and every one of them forwards to the activity's limitClick. The five View fields keep those
 * clickable views so that unbind can remove the listeners later. unbind clears the activity's
 * fields and the listeners, and calling it a second time throws.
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

public class MyServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyServiceOrderDetailActivity target;

  /**
   * Holds the view bound to R.id.call_iv_lin so unbind can detach its click listener. The other
   * four View fields do the same for back, item_next, update_img_click_lin and tip_del.
   */
  private View view2131755282;

  private View view2131755260;

  private View view2131755285;

  private View view2131755339;

  private View view2131755833;

  @UiThread
  public MyServiceOrderDetailActivity_ViewBinding(MyServiceOrderDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window. The content view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceOrderDetailActivity_ViewBinding(final MyServiceOrderDetailActivity target,
      View source) {
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has a different type. A layout mismatch therefore fails here, at
    // binding time, rather than as a null later.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pricePayable = Utils.findRequiredViewAsType(source, R.id.price_payable, "field 'pricePayable'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // call_iv_lin is both a field and a click target. It is found once as a plain View, cast for
    // the field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.call_iv_lin, "field 'callIvLin' and method 'limitClick'");
    target.callIvLin = Utils.castView(view, R.id.call_iv_lin, "field 'callIvLin'", LinearLayout.class);
    view2131755282 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so one tap reaches limitClick once. The activity tells the bound views apart by their
    // id.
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
    // item_next follows the same field-plus-listener pattern as call_iv_lin.
    view = Utils.findRequiredView(source, R.id.item_next, "field 'itemNext' and method 'limitClick'");
    target.itemNext = Utils.castView(view, R.id.item_next, "field 'itemNext'", LinearLayout.class);
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.updateImgMext = Utils.findRequiredViewAsType(source, R.id.update_img_next, "field 'updateImgMext'", LinearLayout.class);
    target.updateImgClick = Utils.findRequiredViewAsType(source, R.id.update_img_click, "field 'updateImgClick'", TextView.class);
    target.picSelect = Utils.findRequiredViewAsType(source, R.id.pic_select, "field 'picSelect'", ImageView.class);
    target.amountPayableLin = Utils.findRequiredViewAsType(source, R.id.amount_payable_lin, "field 'amountPayableLin'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // back, tip_del and update_img_click_lin have no field on the activity. They are found only to
    // attach listeners and are held solely by the View fields here.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
    view2131755833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_click_lin, "method 'limitClick'");
    view2131755339 = view;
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
    // Copying the field and nulling it before any other work makes a second unbind fail at the
    // null check instead of touching the views again.
    MyServiceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so nothing reaches them
    // through the activity after unbind.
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
    target.updateImgMext = null;
    target.updateImgClick = null;
    target.picSelect = null;
    target.amountPayableLin = null;
    target.scrollview = null;

    // Removing the listeners breaks each view's link to its anonymous listener, which captures the
    // activity. All five View fields are non-null here because the constructor either set all of
    // them or threw.
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755833.setOnClickListener(null);
    view2131755833 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
  }
}
