/*
 * Connects ElectricityDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it in the activity. It also attaches debounced click
 * listeners to the show_time, back and recharge_electricity views, and all three forward to
 * limitClick. unbind undoes all of this, and the views must already be inflated when the
 * constructor runs.
 */
package com.solnevex.electric.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.electric.R;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.library.widget.MagicProgressCircle;

public class ElectricityDetailActivity_ViewBinding implements Unbinder {
  private ElectricityDetailActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131755381;

  private View view2131755239;

  private View view2131755380;

  @UiThread
  public ElectricityDetailActivity_ViewBinding(ElectricityDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityDetailActivity_ViewBinding(final ElectricityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails if the id is absent or the view has the wrong type, and
    // the quoted description names the field in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mElectMpc = Utils.findRequiredViewAsType(source, R.id.elec_mpc, "field 'mElectMpc'", MagicProgressCircle.class);
    target.mElectTv = Utils.findRequiredViewAsType(source, R.id.elec_tv, "field 'mElectTv'", AnimTextView.class);
    target.mMonthPower = Utils.findRequiredViewAsType(source, R.id.month_power, "field 'mMonthPower'", TextView.class);
    target.mMonthElectricity = Utils.findRequiredViewAsType(source, R.id.month_electricity, "field 'mMonthElectricity'", TextView.class);
    target.mAmmeterPosition = Utils.findRequiredViewAsType(source, R.id.ammeter_position, "field 'mAmmeterPosition'", TextView.class);
    target.mAmmeterType = Utils.findRequiredViewAsType(source, R.id.ammeter_type, "field 'mAmmeterType'", TextView.class);
    target.mAmmeterMagnification = Utils.findRequiredViewAsType(source, R.id.ammeter_magnification, "field 'mAmmeterMagnification'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.LastMonthReadings = Utils.findRequiredViewAsType(source, R.id.last_month_readings, "field 'LastMonthReadings'", TextView.class);
    target.mCurrentReading = Utils.findRequiredViewAsType(source, R.id.current_reading, "field 'mCurrentReading'", TextView.class);
    target.mAverageElectricity = Utils.findRequiredViewAsType(source, R.id.average_electricity, "field 'mAverageElectricity'", TextView.class);
    target.mTotalElectricity = Utils.findRequiredViewAsType(source, R.id.total_electricity, "field 'mTotalElectricity'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    // show_time is both a bound field and a click source, so it is found once, cast for the
    // showTime field and then given a listener.
    view = Utils.findRequiredView(source, R.id.show_time, "field 'showTime' and method 'limitClick'");
    target.showTime = Utils.castView(view, R.id.show_time, "field 'showTime'", LinearLayout.class);
    view2131755381 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier
    // debounced click is still pending, so a quick double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // back has no field in the activity, so it is kept here only so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_electricity, "method 'limitClick'");
    view2131755380 = view;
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
    ElectricityDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity stops holding its views after unbinding.
    target.mTitle = null;
    target.mElectMpc = null;
    target.mElectTv = null;
    target.mMonthPower = null;
    target.mMonthElectricity = null;
    target.mAmmeterPosition = null;
    target.mAmmeterType = null;
    target.mAmmeterMagnification = null;
    target.mUnitPrice = null;
    target.LastMonthReadings = null;
    target.mCurrentReading = null;
    target.mAverageElectricity = null;
    target.mTotalElectricity = null;
    target.mTotalPrice = null;
    target.showTime = null;
    target.time = null;

    // Removing each listener drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
  }
}
