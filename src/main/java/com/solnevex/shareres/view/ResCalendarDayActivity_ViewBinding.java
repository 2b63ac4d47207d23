/*
 * Connects ResCalendarDayActivity's view fields and its click handler to the inflated layout, and
 * later releases them. The constructor looks up each required view by id, casts it, stores it in
 * the activity, and routes taps on complete and close to limitClick through debouncing listeners.
 * unbind undoes all of this and may run only once.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.R;

public class ResCalendarDayActivity_ViewBinding implements Unbinder {
  private ResCalendarDayActivity target;

  private View view2131755457;

  private View view2131755408;

  @UiThread
  public ResCalendarDayActivity_ViewBinding(ResCalendarDayActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResCalendarDayActivity_ViewBinding(final ResCalendarDayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of the wrong type, raises an error that
    // names the field given in the quoted text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mLlAdv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'mLlAdv'", LinearLayout.class);
    // The complete view serves both as a field and as a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mTvComplete' and method 'limitClick'");
    target.mTvComplete = Utils.castView(view, R.id.complete, "field 'mTvComplete'", TextView.class);
    // The view is kept so that unbind can detach its listener later.
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Close has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755408 = view;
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
    ResCalendarDayActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCalendarView = null;
    target.mLlTip = null;
    target.mLlAdv = null;
    target.mTvComplete = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
