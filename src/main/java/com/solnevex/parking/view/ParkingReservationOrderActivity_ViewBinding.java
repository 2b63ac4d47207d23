/*
 * Connects ParkingReservationOrderActivity to its layout. The constructor writes nine required
 * views into the activity's fields. It attaches debounced listeners to back, tv_down, tv_delay and
 * tv_more, and each listener calls limitClick, which tells them apart by id. Those four views are
 * held in fields so unbind can remove their listeners; unbind also nulls the activity's fields and
 * throws if called twice.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingReservationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means this binding was already released.
   */
  private ParkingReservationOrderActivity target;

  /**
   * Each of these view fields holds a clickable view, kept only so unbind can reach it later.
   */
  private View view2131755268;

  private View view2131755740;

  private View view2131755741;

  private View view2131755742;

  @UiThread
  public ParkingReservationOrderActivity_ViewBinding(
      ParkingReservationOrderActivity target) {
    // Uses the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingReservationOrderActivity_ViewBinding(
      final ParkingReservationOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, so layout changes fail at
    // bind time rather than at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'mTvParkName'", TextView.class);
    target.mTvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'mTvAreaNum'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", LinearLayout.class);
    // Click-only views are looked up as plain Views; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    // The debounce ignores clicks on debounced views until the main thread has handled the current
    // one, so a double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'limitClick'");
    view2131755740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay, "method 'limitClick'");
    view2131755741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'limitClick'");
    view2131755742 = view;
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
    ParkingReservationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call fails the check above.
    this.target = null;

    target.mTitle = null;
    target.mTvParkName = null;
    target.mTvAreaNum = null;
    target.mTvState = null;
    target.mTvCarNum = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mLlBom = null;

    // Removing each listener drops the view's reference to it, and through it to the activity.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
  }
}
