/*
 * Binds an AdvCalendarDayActivity to its layout. The constructor finds the title, calendar, date
 * and cycle views by id and gives the complete and back views debounced click listeners that
 * forward to limitClick. unbind clears those fields and listeners and may run only once.
 */
package com.solnevex.shareres.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.R;

public class AdvCalendarDayActivity_ViewBinding implements Unbinder {
  private AdvCalendarDayActivity target;

  private View view2131755345;

  private View view2131755314;

  @UiThread
  public AdvCalendarDayActivity_ViewBinding(AdvCalendarDayActivity target) {
    // Searches the whole decor view of the activity's window, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvCalendarDayActivity_ViewBinding(final AdvCalendarDayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class);
    // The complete view is both a field and a click target, so it is found once as a plain View
    // and then cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'limitClick'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'mTvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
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
    AdvCalendarDayActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCalendarView = null;
    target.mTvComplete = null;
    target.mTvDate = null;
    target.mTvCycle = null;

    // Detaching the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
  }
}
