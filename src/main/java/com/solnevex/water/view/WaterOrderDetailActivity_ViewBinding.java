/*
 * Connects the activity's annotated fields to views in its layout and routes the back, cancel and
 * pay buttons to limitClick. The constructor looks up each id under the source view and casts it
 * to the field's type, failing with the quoted field description if a view is missing. Clicks go
 * through debouncing listeners. unbind undoes all of this once: it nulls every field and detaches
 * the three listeners, and a second call throws.
 */
package com.solnevex.water.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.water.R;

public class WaterOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private WaterOrderDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view2131755241;

  private View view2131755745;

  private View view2131755746;

  @UiThread
  public WaterOrderDetailActivity_ViewBinding(WaterOrderDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterOrderDetailActivity_ViewBinding(final WaterOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when its id is absent, so a layout missing any of these ids
    // cannot open this screen.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'mRecordNum'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mAmountPayable'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.cancle_order, "field 'mCancleOrder' and method 'limitClick'");
    target.mCancleOrder = Utils.castView(view, R.id.cancle_order, "field 'mCancleOrder'", TextView.class);
    view2131755745 = view;
    // This listener ignores further clicks until the main thread has handled the current one, so a
    // fast double tap reaches limitClick once and does not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment, "field 'mOrderPayment' and method 'limitClick'");
    target.mOrderPayment = Utils.castView(view, R.id.order_payment, "field 'mOrderPayment'", TextView.class);
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", LinearLayout.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mOrderCreateTime'", TextView.class);
    target.mOrderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'mOrderPayTime'", TextView.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mOrderCancleTime = Utils.findRequiredViewAsType(source, R.id.order_cancle_time, "field 'mOrderCancleTime'", TextView.class);
    target.mLlCancleTime = Utils.findRequiredViewAsType(source, R.id.ll_cancle_time, "field 'mLlCancleTime'", LinearLayout.class);
    target.mOrderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayType'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mTvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'mTvAmountPayable'", TextView.class);
    // back has no field and only a click route, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755241 = view;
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
    WaterOrderDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the listener fields after they were set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecordNum = null;
    target.mUnitPrice = null;
    target.mOrderTitle = null;
    target.mAmountPayable = null;
    target.mCancleOrder = null;
    target.mOrderPayment = null;
    target.mLlBom = null;
    target.mOrderNum = null;
    target.mOrderCreateTime = null;
    target.mOrderPayTime = null;
    target.mLlPayTime = null;
    target.mOrderCancleTime = null;
    target.mLlCancleTime = null;
    target.mOrderPayType = null;
    target.mLlPayType = null;
    target.mOrderPrice = null;
    target.mTvAmountPayable = null;

    // The listeners are removed as well as the fields nulled, so the views no longer reach the
    // activity through their click callbacks.
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
  }
}
