/*
 * Connects a ParkingCardManagerActivity to its layout. The constructor finds the tab indicator and
 * the pager by id and stores them in the activity's fields. It also gives the back view a
 * debounced listener that calls limitClick. unbind undoes all of this and may run only once per
 * binding.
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

/**
 * Binds the tab strip and pager into ParkingCardManagerActivity and routes clicks on the back view to
 * limitClick.
 */
public class ParkingCardManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it to reject a second call.
   */
  private ParkingCardManagerActivity target;

  private View viewBack;

  @UiThread
  public ParkingCardManagerActivity_ViewBinding(ParkingCardManagerActivity target) {
    // Searches the window's whole view tree, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingCardManagerActivity_ViewBinding(final ParkingCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    ParkingCardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;

    // Removing the listener also ends its hold on the activity, which the anonymous class captures
    // as target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
