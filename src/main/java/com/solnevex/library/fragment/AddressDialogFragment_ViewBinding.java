/*
 * Connects the fragment's annotated fields to views found under the given root view. Clicks on the
 * close button and the three level headers are routed to the fragment's limitClick through
 * debouncing listeners. The constructor must run before the fragment touches any bound field.
 * unbind reverses it once, clearing the fields and removing the listeners; a second call throws.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class AddressDialogFragment_ViewBinding implements Unbinder {
  private AddressDialogFragment target;

  /**
   * Kept so unbind can detach the click listeners; the close and province views are held only
   * here, not in fragment fields.
   */
  private View llCityView;

  private View llTownView;

  private View closeView;

  private View llProvinceView;

  @UiThread
  public AddressDialogFragment_ViewBinding(final AddressDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required find, so a layout missing one of these ids fails here, with the
    // quoted field name in the message, rather than leaving a null field.
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mLineTvProvince = Utils.findRequiredView(source, R.id.line_tv_province, "field 'mLineTvProvince'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLineTvCity = Utils.findRequiredView(source, R.id.line_tv_city, "field 'mLineTvCity'");
    // One lookup serves both the field and the click listener; castView checks that the view is a
    // RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'limitClick'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", RelativeLayout.class);
    llCityView = view;
    // Debouncing keeps a burst of taps from reaching limitClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'mTvTown'", TextView.class);
    target.mLineTvTown = Utils.findRequiredView(source, R.id.line_tv_town, "field 'mLineTvTown'");
    view = Utils.findRequiredView(source, R.id.ll_town, "field 'mLlTown' and method 'limitClick'");
    target.mLlTown = Utils.castView(view, R.id.ll_town, "field 'mLlTown'", RelativeLayout.class);
    llTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'limitClick'");
    llProvinceView = view;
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
    // Clears target first so a repeated unbind throws instead of touching the views again; after
    // this the fragment's bound fields are null and must not be used.
    AddressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProvince = null;
    target.mLineTvProvince = null;
    target.mTvCity = null;
    target.mLineTvCity = null;
    target.mLlCity = null;
    target.mTvTown = null;
    target.mLineTvTown = null;
    target.mLlTown = null;
    target.mSwipeTarget = null;

    // Removing the listeners stops these views from calling into the fragment after it is unbound.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llTownView.setOnClickListener(null);
    llTownView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
  }
}
