/*
 * Binds a ParkingReservationActivity to its layout. The constructor looks up nine required views
 * and stores them in the activity's fields. It then attaches debounced click listeners to eight
 * views, and each listener forwards to the activity's limitClick, which tells the views apart by
 * id. Every clicked view is also kept in a field here, so that unbind can later detach its
 * listener. The constructor runs once after the layout is set, and unbind then nulls everything;
 * calling unbind a second time throws.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class ParkingReservationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ParkingReservationActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * clear that listener again.
   */
  private View view2131755268;

  private View view2131755286;

  private View view2131755733;

  private View view2131755498;

  private View view2131755241;

  private View view2131755242;

  private View view2131755410;

  private View view2131755691;

  @UiThread
  public ParkingReservationActivity_ViewBinding(ParkingReservationActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingReservationActivity_ViewBinding(final ParkingReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_confirm is both a field and a click target. It is found once as a plain View, cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755498 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so a double tap does not reach limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
    // Views bound only for clicks get no field in the activity. Their field here exists just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'limitClick'");
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'limitClick'");
    view2131755733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'limitClick'");
    view2131755691 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_tip, "method 'limitClick'");
    view2131755410 = view;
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
    // Copied to a local before this.target is nulled, so the field resets below still have the
    // activity.
    ParkingReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvArea = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvConfirm = null;
    target.mTvPrice = null;
    target.mEtName = null;
    target.mCarNumView = null;
    target.mKeyboardView = null;

    // Removing each listener means the view no longer holds the anonymous listener, which itself
    // references the activity.
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755733.setOnClickListener(null);
    view2131755733 = null;
    view2131755691.setOnClickListener(null);
    view2131755691 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
  }
}
