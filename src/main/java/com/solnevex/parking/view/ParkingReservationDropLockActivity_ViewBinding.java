/*
 * Binds ParkingReservationDropLockActivity to its layout. Four required views are written into the
 * activity's fields. tv_open and back get debounced listeners, and both call limitClick. The two
 * clicked views are kept in fields so unbind can detach their listeners; unbind then nulls every
 * field and throws if run a second time.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingReservationDropLockActivity_ViewBinding implements Unbinder {
  private ParkingReservationDropLockActivity target;

  private View view2131755734;

  private View view2131755268;

  @UiThread
  public ParkingReservationDropLockActivity_ViewBinding(ParkingReservationDropLockActivity target) {
    // Uses the whole window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingReservationDropLockActivity_ViewBinding(final ParkingReservationDropLockActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw here, at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // tv_open serves as the mTvOpen field and as the retry click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'mTvOpen' and method 'limitClick'");
    target.mTvOpen = Utils.castView(view, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back is bound only for clicks, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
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
    ParkingReservationDropLockActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvTip = null;
    target.mTvTip = null;
    target.mTvOpen = null;

    // Detaching the listeners drops the views' references to the listeners, which hold the
    // activity.
    view2131755734.setOnClickListener(null);
    view2131755734 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
