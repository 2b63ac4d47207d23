/*
 * Binds TravelsAttendanceActivity's title and RecyclerView fields from its layout. It also gives
 * the back and more views debounced click listeners, and both forward to limitClick. Those two
 * views are kept here so unbind can detach their listeners, and unbind clears everything once,
 * throwing if it is called again.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class TravelsAttendanceActivity_ViewBinding implements Unbinder {
  private TravelsAttendanceActivity target;

  private View backView;
  private View moreView;

  @UiThread
  public TravelsAttendanceActivity_ViewBinding(TravelsAttendanceActivity target) {
    // Searches the window's decor view, so the activity's content must be set first and must
    // contain every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsAttendanceActivity_ViewBinding(final TravelsAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'mRecyclerView'", RecyclerView.class);
    // back and more have no activity field, so these references are the only way to detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    moreView = view;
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
    TravelsAttendanceActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
