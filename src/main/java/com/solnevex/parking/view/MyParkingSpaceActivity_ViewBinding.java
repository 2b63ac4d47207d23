/*
 * Wires MyParkingSpaceActivity's two @BindView fields and its limitClick handler to views found
 * under a root view, and undoes that wiring in unbind. The constructor assigns the indicator and
 * pager to the activity, then registers debouncing click listeners on the back and call views that
 * forward to limitClick. Both clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyParkingSpaceActivity_ViewBinding implements Unbinder {
  private MyParkingSpaceActivity target;

  private View view2131755268;

  private View view2131755726;

  @UiThread
  public MyParkingSpaceActivity_ViewBinding(MyParkingSpaceActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParkingSpaceActivity_ViewBinding(final MyParkingSpaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or of the wrong type; the quoted text names the member in that
    // error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'limitClick'");
    view2131755726 = view;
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
    MyParkingSpaceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755726.setOnClickListener(null);
    view2131755726 = null;
  }
}
