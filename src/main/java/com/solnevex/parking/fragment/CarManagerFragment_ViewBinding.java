/*
 * Connects CarManagerFragment's bound fields and click handling to the views of an inflated
 * layout. The constructor looks up each required view in source and fills the fragment's five view
 * fields. It attaches a debouncing click listener that forwards to limitClick on each of eight
 * views, keeping every clickable view in a field of its own. unbind reverses this by clearing the
 * fragment fields and every listener, and it may run only once per binding.
 */
package com.solnevex.parking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class CarManagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which marks the binding as
   * released.
   */
  private CarManagerFragment target;

  /**
   * Each view field below holds one clickable view so that unbind can detach its listener later.
   */
  private View view2131755280;
  private View view2131755347;
  private View view2131755352;
  private View view2131755353;
  private View view2131755355;
  private View view2131755354;
  private View view2131755356;
  private View view2131755896;

  @UiThread
  public CarManagerFragment_ViewBinding(final CarManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.add_car, "field 'mAddCar' and method 'limitClick'");
    target.mAddCar = Utils.castView(view, R.id.add_car, "field 'mAddCar'", ImageView.class);
    view2131755280 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches limitClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single step.
    target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_car, "field 'mMyCar' and method 'limitClick'");
    target.mMyCar = Utils.castView(view, R.id.my_car, "field 'mMyCar'", RelativeLayout.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLlTripTip = Utils.findRequiredViewAsType(source, R.id.outage_tip, "field 'mLlTripTip'", LinearLayout.class);
    // Shortcut rows only get a listener; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'limitClick'");
    view2131755352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_car, "method 'limitClick'");
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'limitClick'");
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'limitClick'");
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_car, "method 'limitClick'");
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
    view2131755896 = view;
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
    CarManagerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddCar = null;
    target.mLicensePlate = null;
    target.mMyCar = null;
    target.mTvTip = null;
    target.mLlTripTip = null;

    // Removing the listeners drops the callbacks that hold target, so the views no longer keep the
    // fragment reachable.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755352.setOnClickListener(null);
    view2131755352 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755896.setOnClickListener(null);
    view2131755896 = null;
  }
}
