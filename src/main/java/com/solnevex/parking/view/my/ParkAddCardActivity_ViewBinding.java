/*
 * Connects ParkAddCardActivity's view fields to views found under a root view and sends clicks on
 * add_card, back, tv_copy and tv_paste to the activity's limitClick. The constructor does every
 * lookup and listener setup in one pass. unbind reverses this and may run only once per binding.
 */
package com.solnevex.parking.view.my;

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

public class ParkAddCardActivity_ViewBinding implements Unbinder {
  private ParkAddCardActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view2131755244;
  private View view2131755268;
  private View view2131755241;
  private View view2131755242;

  @UiThread
  public ParkAddCardActivity_ViewBinding(ParkAddCardActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkAddCardActivity_ViewBinding(final ParkAddCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
    // add_card is both a field and a click target, so it is found once as a plain View and then
    // cast. A missing or wrongly typed view fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'limitClick'");
    target.addCard = Utils.castView(view, R.id.add_card, "field 'addCard'", TextView.class);
    view2131755244 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParking'", TextView.class);
    // back, tv_copy and tv_paste have click handlers but no activity field, so only this binding
    // keeps them.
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
    ParkAddCardActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mCarNumView = null;
    target.mKeyboardView = null;
    target.addCard = null;
    target.mTvParking = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the released activity.
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
  }
}
