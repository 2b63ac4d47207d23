/*
 * Connects ParkManagerFragment to its layout. The constructor looks up five required views into
 * the fragment's fields, and wires four clickable views to limitClick through debouncing
 * listeners, keeping each clickable view so unbind can detach its listener. unbind clears those
 * fields and listeners, and it can run only once.
 */
package com.solnevex.parking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.parking.R;

public class ParkManagerFragment_ViewBinding implements Unbinder {
  private ParkManagerFragment target;

  private View view2131755640;

  private View view2131755641;

  private View view2131755642;

  private View view2131755646;

  @UiThread
  public ParkManagerFragment_ViewBinding(final ParkManagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvEmptyParking = Utils.findRequiredViewAsType(source, R.id.tv_empty_parking, "field 'mTvEmptyParking'", TextView.class);
    target.mTvAllParking = Utils.findRequiredViewAsType(source, R.id.tv_all_parking, "field 'mTvAllParking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_list, "method 'limitClick'");
    view2131755640 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location, "method 'limitClick'");
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'limitClick'");
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_navigation, "method 'limitClick'");
    view2131755646 = view;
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
    ParkManagerFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvName = null;
    target.mTvDistance = null;
    target.mTvEmptyParking = null;
    target.mTvAllParking = null;

    // Listeners are removed and the references dropped, so the views no longer hold on to the
    // fragment.
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
  }
}
