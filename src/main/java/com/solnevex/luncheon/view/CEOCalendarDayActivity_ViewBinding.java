/*
 * Connects CEOCalendarDayActivity's title, calendar and complete fields to views found under the
 * activity's window, and routes clicks on complete and back into limitClick. The constructor sets
 * the fields and listeners; unbind reverses them and may be called only once.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.luncheon.R;

public class CEOCalendarDayActivity_ViewBinding implements Unbinder {
  private CEOCalendarDayActivity target;

  private View view2131755329;

  private View view2131755245;

  @UiThread
  public CEOCalendarDayActivity_ViewBinding(CEOCalendarDayActivity target) {
    // Uses the window decor view as the root, so the calendar layout must already be set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOCalendarDayActivity_ViewBinding(final CEOCalendarDayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class);
    // The complete view serves both as the mComplete field and as a click target, so it is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'limitClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    view2131755329 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    CEOCalendarDayActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCalendarView = null;
    target.mComplete = null;

    // Clearing the listeners and fields drops the references between these views and the activity.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
