/*
 * Connects ParkingCarPaySearchActivity's fields and click handling to views under a source view.
 * The car_num, keyboard, search and title views are looked up as required views of the stated
 * types. The search, back, tv_copy and tv_paste views each get a DebouncingOnClickListener that
 * forwards to limitClick. Each clickable view is held in its own field so unbind can detach its
 * listener. unbind clears the activity's fields and those listeners and can succeed only once.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class ParkingCarPaySearchActivity_ViewBinding implements Unbinder {
  private ParkingCarPaySearchActivity target;

  private View view2131755357;

  private View view2131755268;

  private View view2131755241;

  private View view2131755242;

  /**
   * Uses the window's decor view as the source, so lookups cover the whole activity layout.
   */
  @UiThread
  public ParkingCarPaySearchActivity_ViewBinding(ParkingCarPaySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingCarPaySearchActivity_ViewBinding(final ParkingCarPaySearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so the layout
    // must contain each id with a matching view class.
    target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
    // search serves as both the mSearch field and a click target, so it is fetched once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    view2131755357 = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of clicks does not start
    // two order lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
    view2131755242 = view;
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
    ParkingCarPaySearchActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarNumView = null;
    target.mKeyboardView = null;
    target.mSearch = null;
    target.mTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
  }
}
