/*
 * Binds ActionAttendanceActivity's title and list views and sends clicks on back and more to its
 * limitClick through debouncing listeners. unbind undoes this exactly once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class ActionAttendanceActivity_ViewBinding implements Unbinder {
  private ActionAttendanceActivity target;

  /**
   * Kept so that unbind can detach the back listener.
   */
  private View view2131755412;

  private View view2131755284;

  @UiThread
  public ActionAttendanceActivity_ViewBinding(ActionAttendanceActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionAttendanceActivity_ViewBinding(final ActionAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or of the wrong type, so a layout change
    // fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attendance_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single limitClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view2131755284 = view;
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
    ActionAttendanceActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their references to the activity.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
