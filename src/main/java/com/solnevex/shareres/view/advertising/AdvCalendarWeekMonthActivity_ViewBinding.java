/*
 * Binds the screen's views for AdvCalendarWeekMonthActivity in the Butter Knife style. The
 * constructor looks up seven TextViews by id in a source view and assigns them to the activity's
 * fields. It also attaches debounced click listeners to four views, and each listener forwards to
 * the activity's limitClick. unbind reverses all of this and may run only once.
 */
package com.solnevex.shareres.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

public class AdvCalendarWeekMonthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards; a null value marks the bindings as cleared.
   */
  private AdvCalendarWeekMonthActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners later.
   */
  private View view2131755314;

  private View view2131755346;

  private View view2131755348;

  private View view2131755352;

  @UiThread
  public AdvCalendarWeekMonthActivity_ViewBinding(AdvCalendarWeekMonthActivity target) {
    // Uses the window's whole decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvCalendarWeekMonthActivity_ViewBinding(final AdvCalendarWeekMonthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'mTvCycle'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvCycleTime = Utils.findRequiredViewAsType(source, R.id.tv_cycle_time, "field 'mTvCycleTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvCycleUnit = Utils.findRequiredViewAsType(source, R.id.tv_cycle_unit, "field 'mTvCycleUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners call the same
    // limitClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'limitClick'");
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cycle_time, "method 'limitClick'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'limitClick'");
    view2131755352 = view;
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
    AdvCalendarWeekMonthActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvCycle = null;
    target.mTvStartTime = null;
    target.mTvCycleTime = null;
    target.mTvEndTime = null;
    target.mTvCycleUnit = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755352.setOnClickListener(null);
    view2131755352 = null;
  }
}
