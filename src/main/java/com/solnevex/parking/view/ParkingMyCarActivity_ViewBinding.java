/*
 * Butter Knife binding for ParkingMyCarActivity that assigns mTitle and mCarRv and routes clicks
 * on the back view to limitClick. The constructor looks the views up under a root view and
 * attaches a debouncing listener. unbind nulls the target's fields, detaches that listener, and
 * throws if called a second time.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingMyCarActivity_ViewBinding implements Unbinder {
  private ParkingMyCarActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131755268;

  @UiThread
  public ParkingMyCarActivity_ViewBinding(ParkingMyCarActivity target) {
    // Searches the window's decor view, so this constructor must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingMyCarActivity_ViewBinding(final ParkingMyCarActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCarRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'mCarRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    // The debouncing listener drops rapid repeat clicks before they reach limitClick.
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
    ParkingMyCarActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCarRv = null;

    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
