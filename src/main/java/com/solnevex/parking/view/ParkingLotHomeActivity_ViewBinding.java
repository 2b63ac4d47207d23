/*
 * Binds the parking home screen's tab indicator and pager into the activity and sends back and
 * my-car clicks to limitClick through debouncing listeners. unbind clears the fields, detaches
 * both listeners, and throws if called again.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.parking.R;

public class ParkingLotHomeActivity_ViewBinding implements Unbinder {
  private ParkingLotHomeActivity target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View backView;
  private View myCarView;

  @UiThread
  public ParkingLotHomeActivity_ViewBinding(ParkingLotHomeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingLotHomeActivity_ViewBinding(final ParkingLotHomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_car, "method 'limitClick'");
    myCarView = view;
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
    ParkingLotHomeActivity target = this.target;
    // target is cleared on the first call, so this check makes repeated unbinding fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;

    // Listener removed first, then the reference dropped.
    backView.setOnClickListener(null);
    backView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
  }
}
