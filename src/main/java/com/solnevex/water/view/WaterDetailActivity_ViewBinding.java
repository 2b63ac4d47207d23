/*
 * Connects WaterDetailActivity to its layout by looking up thirteen views and storing each in a
 * field of the activity. It also attaches click listeners to the back and recharge_electricity
 * views, and both listeners call the activity's limitClick. The constructor fills the fields and
 * installs the listeners, and unbind later clears them again. After that first unbind, the target
 * is null, so a second unbind throws.
 */
package com.solnevex.water.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.water.R;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.water.widget.WaveView;

/**
 * inject view
 */
public class WaterDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled, held until unbind; setting it to null marks the bindings
   * as cleared.
   */
  private WaterDetailActivity target;

  /**
   * Both clickable views are kept so unbind can later remove their listeners.
   */
  private View backView;
  private View rechargeElectricityView;

  @UiThread
  public WaterDetailActivity_ViewBinding(WaterDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterDetailActivity_ViewBinding(final WaterDetailActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class, or it fails with an exception whose message
    // names the field from the description string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mWaterTv = Utils.findRequiredViewAsType(source, R.id.water_tv, "field 'mWaterTv'", AnimTextView.class);
    target.mMonthPower = Utils.findRequiredViewAsType(source, R.id.month_power, "field 'mMonthPower'", TextView.class);
    target.mMonthElectricity = Utils.findRequiredViewAsType(source, R.id.month_electricity, "field 'mMonthElectricity'", TextView.class);
    target.mAmmeterPosition = Utils.findRequiredViewAsType(source, R.id.ammeter_position, "field 'mAmmeterPosition'", TextView.class);
    target.mAmmeterType = Utils.findRequiredViewAsType(source, R.id.ammeter_type, "field 'mAmmeterType'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.LastMonthReadings = Utils.findRequiredViewAsType(source, R.id.last_month_readings, "field 'LastMonthReadings'", TextView.class);
    target.mCurrentReading = Utils.findRequiredViewAsType(source, R.id.current_reading, "field 'mCurrentReading'", TextView.class);
    target.mAverageElectricity = Utils.findRequiredViewAsType(source, R.id.average_electricity, "field 'mAverageElectricity'", TextView.class);
    target.mTotalElectricity = Utils.findRequiredViewAsType(source, R.id.total_electricity, "field 'mTotalElectricity'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    View view;
    // The back view and the recharge view both call the same limitClick, so the activity must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // A debouncing listener suppresses rapid repeated clicks, so limitClick is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_electricity, "method 'limitClick'");
    rechargeElectricityView = view;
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
    WaterDetailActivity target = this.target;
    // A second unbind, or an unbind on a binding that never got a target, stops here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so the binding is already marked cleared while
    // the rest of unbind runs.
    this.target = null;

    target.mTitle = null;
    target.mWaveView = null;
    target.mWaterTv = null;
    target.mMonthPower = null;
    target.mMonthElectricity = null;
    target.mAmmeterPosition = null;
    target.mAmmeterType = null;
    target.mUnitPrice = null;
    target.LastMonthReadings = null;
    target.mCurrentReading = null;
    target.mAverageElectricity = null;
    target.mTotalElectricity = null;
    target.mTotalPrice = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    backView.setOnClickListener(null);
    backView = null;
    rechargeElectricityView.setOnClickListener(null);
    rechargeElectricityView = null;
  }
}
