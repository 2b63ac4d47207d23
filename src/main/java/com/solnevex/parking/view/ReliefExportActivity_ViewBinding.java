/*
 * Binds ReliefExportActivity's view fields and click handlers. The constructor looks up each
 * required view under the source view, assigns it to the matching activity field, and attaches
 * debouncing listeners to the back and export views that forward to limitClick. unbind reverses
 * this by nulling the fields and removing the listeners, and it throws if called a second time.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.parking.R;

public class ReliefExportActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ReliefExportActivity target;

  /**
   * Kept so unbind can remove the back view's listener; the next field does the same for the
   * export view.
   */
  private View view2131755268;

  private View view2131755783;

  @UiThread
  public ReliefExportActivity_ViewBinding(ReliefExportActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefExportActivity_ViewBinding(final ReliefExportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has the wrong type, naming the field
    // in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'limitClick'");
    view2131755783 = view;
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
    ReliefExportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the exception above.
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
  }
}
