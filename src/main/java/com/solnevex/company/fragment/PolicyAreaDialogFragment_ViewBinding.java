/*
 * Connects PolicyAreaDialogFragment to an inflated view tree. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields, and routes clicks on the
 * close button and the province, city and area tabs to limitClick through debouncing listeners.
 * The four clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * the fragment's view fields and may run only once; a second call throws IllegalStateException.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class PolicyAreaDialogFragment_ViewBinding implements Unbinder {
  private PolicyAreaDialogFragment target;

  private View viewLlCity;

  private View viewLlTown;

  private View viewClose;

  private View viewLlProvince;

  /**
   * The findRequiredView lookups throw when an id is missing from source, so the layout must
   * contain every listed view; the message strings name the field or method for that error.
   */
  @UiThread
  public PolicyAreaDialogFragment_ViewBinding(final PolicyAreaDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mLineTvProvince = Utils.findRequiredView(source, R.id.line_tv_province, "field 'mLineTvProvince'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLineTvCity = Utils.findRequiredView(source, R.id.line_tv_city, "field 'mLineTvCity'");
    // ll_city is both a field and a click target, so a single lookup is cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'limitClick'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", RelativeLayout.class);
    viewLlCity = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // don't run limitClick twice.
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
    viewLlTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mTvLoad'", TextView.class);
    // close and ll_province get only a listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'limitClick'");
    viewLlProvince = view;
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
    PolicyAreaDialogFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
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
    target.mTvLoad = null;

    // Removes the listeners so the views no longer call into the fragment.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlTown.setOnClickListener(null);
    viewLlTown = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLlProvince.setOnClickListener(null);
    viewLlProvince = null;
  }
}
