/*
 * Wires a ParkingMonthCardOrderDetailActivity to its layout. The constructor looks up ten
 * TextViews by id, checks that each is a TextView, and assigns them to the activity's fields. It
 * then makes the back view call limitClick through a debounced listener. unbind reverses this
 * once: between the two calls the fields are non-null, and afterwards they are null.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

/**
 * Binds the month-card order fields into ParkingMonthCardOrderDetailActivity and routes clicks on the
 * back view to limitClick.
 */
public class ParkingMonthCardOrderDetailActivity_ViewBinding implements Unbinder {
  private ParkingMonthCardOrderDetailActivity target;

  private View viewBack;

  @UiThread
  public ParkingMonthCardOrderDetailActivity_ViewBinding(ParkingMonthCardOrderDetailActivity target) {
    // Binds against the decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingMonthCardOrderDetailActivity_ViewBinding(final ParkingMonthCardOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, so the
    // layout and the activity's fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
    target.mTvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mTvMonthPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // The debouncing listener ignores a click made before a runnable posted by the previous click
    // has run, so a quick double tap reaches limitClick once.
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
    ParkingMonthCardOrderDetailActivity target = this.target;
    // Reads and clears target first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCarNum = null;
    target.mTvParkingName = null;
    target.mTvMonthPrice = null;
    target.mTvTime = null;
    target.mTvOrderNum = null;
    target.mTvPayPrice = null;
    target.mTvPayType = null;
    target.mTvPrice = null;
    target.mTvCount = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
