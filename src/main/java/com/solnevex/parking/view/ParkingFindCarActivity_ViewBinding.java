/*
 * Binds the find-car screen's views into the activity's fields and routes clicks on search, back,
 * copy and paste to limitClick through debouncing listeners. The one-argument constructor binds
 * against the window's decor view, and unbind clears the fields and listeners and may run only
 * once.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class ParkingFindCarActivity_ViewBinding implements Unbinder {
  private ParkingFindCarActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View searchView;
  private View backView;
  private View tvCopyView;
  private View tvPasteView;

  @UiThread
  public ParkingFindCarActivity_ViewBinding(ParkingFindCarActivity target) {
    // Binding against the decor view searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingFindCarActivity_ViewBinding(final ParkingFindCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain each of these ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mParkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'mParkingName'", TextView.class);
    // Search is both a field and a click target, so it is found once, cast into the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    searchView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before handing the view to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
    tvPasteView = view;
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
    ParkingFindCarActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCarNumView = null;
    target.mKeyboardView = null;
    target.mMapView = null;
    target.mParkingName = null;
    target.mSearch = null;

    // Each listener is detached before its reference is dropped, so the activity is no longer
    // reachable through these views.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
  }
}
