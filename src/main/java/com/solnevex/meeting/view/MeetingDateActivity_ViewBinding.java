/*
 * Fills MeetingDateActivity's title and its start and end time texts from a root view, and sends
 * back clicks to limitClick. unbind() nulls those fields and removes the listener. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set already; any missing id throws during construction.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.meeting.R;

/**
 * Binds the title and the two time fields of meeting_date; back (@OnClick 2131755241) is a
 * click-only target routed to limitClick.
 */
public class MeetingDateActivity_ViewBinding implements Unbinder {
  private MeetingDateActivity target;

  /**
   * Held only so unbind() can detach the listener, which captures the activity.
   */
  private View backView;

  @UiThread
  public MeetingDateActivity_ViewBinding(MeetingDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDateActivity_ViewBinding(final MeetingDateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener forwards a click only once its main-thread re-enable step has run,
    // so rapid repeats of back reach limitClick only once.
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
    MeetingDateActivity target = this.target;
    // target is nulled before the fields are cleared, so any unbind() after the first always fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;

    // Without this, the back view would keep the listener, and through it the activity, after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
