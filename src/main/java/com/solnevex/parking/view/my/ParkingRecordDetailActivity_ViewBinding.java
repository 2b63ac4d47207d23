/*
 * Ties a ParkingRecordDetailActivity to its layout. Eleven TextViews covering the record's name,
 * park, entry and exit times, type and prices are found by id and assigned to the activity's
 * fields. The back view gets a debounced listener that calls limitClick. unbind clears every one
 * of those fields and the listener, and works only once per binding.
 */
package com.solnevex.parking.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

/**
 * Binds the record fields into ParkingRecordDetailActivity and routes clicks on the back view to
 * limitClick.
 */
public class ParkingRecordDetailActivity_ViewBinding implements Unbinder {
  private ParkingRecordDetailActivity target;

  private View viewBack;

  @UiThread
  public ParkingRecordDetailActivity_ViewBinding(ParkingRecordDetailActivity target) {
    // Passes the window's decor view as the root, so setContentView must have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingRecordDetailActivity_ViewBinding(final ParkingRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup checks both presence and TextView type and throws IllegalStateException naming
    // the field on failure, leaving the remaining fields unassigned.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'mTvParkName'", TextView.class);
    target.mTvDuePrice = Utils.findRequiredViewAsType(source, R.id.tv_due_price, "field 'mTvDuePrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'mTvOutTime'", TextView.class);
    target.mTvUnknownPrice = Utils.findRequiredViewAsType(source, R.id.tv_unknown_price, "field 'mTvUnknownPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // The debouncing listener lets one click through and drops the rest until a runnable it posted
    // has run.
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
    ParkingRecordDetailActivity target = this.target;
    // The local copy lets the method null this.target first and still clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvDiscountPrice = null;
    target.mTvParkName = null;
    target.mTvDuePrice = null;
    target.mTvType = null;
    target.mTvOutTime = null;
    target.mTvUnknownPrice = null;
    target.mTvPrice = null;
    target.mTvInTime = null;
    target.mTvTime = null;

    // Detaching the listener ends its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
