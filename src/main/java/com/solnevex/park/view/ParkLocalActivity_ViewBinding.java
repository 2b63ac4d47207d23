package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.park.R;

/**
 * Binds the map view into ParkLocalActivity and routes clicks on the back view (2131755239) to
 * limitClick.
 */
public class ParkLocalActivity_ViewBinding implements Unbinder {
  private ParkLocalActivity target;

  private View view2131755239;

  @UiThread
  public ParkLocalActivity_ViewBinding(ParkLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkLocalActivity_ViewBinding(final ParkLocalActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    ParkLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
