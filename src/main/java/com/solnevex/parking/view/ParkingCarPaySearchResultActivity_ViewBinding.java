/*
 * Fills the activity's view fields with views found by id under a root view, and sends clicks on
 * pay_now and back to limitClick through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root. unbind clears the target reference, every field and both
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingCarPaySearchResultActivity_ViewBinding implements Unbinder {
  private ParkingCarPaySearchResultActivity target;

  /**
   * Holds the pay_now view so unbind can detach its click listener; view2131755268 does the same
   * for back.
   */
  private View view2131755372;

  private View view2131755268;

  @UiThread
  public ParkingCarPaySearchResultActivity_ViewBinding(ParkingCarPaySearchResultActivity target) {
    // The decor view is the root of the whole window, so every id lookup searches the full content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingCarPaySearchResultActivity_ViewBinding(final ParkingCarPaySearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, binding fails with an error that uses the
    // given description to name the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mCollectFees = Utils.findRequiredViewAsType(source, R.id.collect_fees, "field 'mCollectFees'", TextView.class);
    target.mLlPayTop = Utils.findRequiredViewAsType(source, R.id.ll_pay_top, "field 'mLlPayTop'", RelativeLayout.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mParkingLot = Utils.findRequiredViewAsType(source, R.id.parking_lot, "field 'mParkingLot'", TextView.class);
    // pay_now is looked up once and serves as both the mPayNow field and a click target.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'mPayNow' and method 'limitClick'");
    target.mPayNow = Utils.castView(view, R.id.pay_now, "field 'mPayNow'", TextView.class);
    view2131755372 = view;
    // The debouncing listener ignores a click that arrives before its reset has run, so a quick
    // double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mParkingInfo = Utils.findRequiredViewAsType(source, R.id.parking_info, "field 'mParkingInfo'", TextView.class);
    target.mTvEinlass = Utils.findRequiredViewAsType(source, R.id.tv_einlass, "field 'mTvEinlass'", TextView.class);
    target.mOrderingTime = Utils.findRequiredViewAsType(source, R.id.ordering_time, "field 'mOrderingTime'", TextView.class);
    target.mLlOrderingTime = Utils.findRequiredViewAsType(source, R.id.ll_ordering_time, "field 'mLlOrderingTime'", LinearLayout.class);
    target.mParkingLength = Utils.findRequiredViewAsType(source, R.id.parking_length, "field 'mParkingLength'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    target.mShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'mShouldPay'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mLlShouldPay = Utils.findRequiredViewAsType(source, R.id.ll_should_pay, "field 'mLlShouldPay'", LinearLayout.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    // back has no field, so it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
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
    ParkingCarPaySearchResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mTvTotal = null;
    target.mCollectFees = null;
    target.mLlPayTop = null;
    target.mCarNum = null;
    target.mParkingLot = null;
    target.mPayNow = null;
    target.mParkingInfo = null;
    target.mTvEinlass = null;
    target.mOrderingTime = null;
    target.mLlOrderingTime = null;
    target.mParkingLength = null;
    target.mOrderNum = null;
    target.mShouldPay = null;
    target.mTvCoupon = null;
    target.mLlShouldPay = null;
    target.mLlCoupon = null;

    // Removing the listeners drops their references to the activity.
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
