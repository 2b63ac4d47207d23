/*
 * Binds NetBusTripActivity to its layout with Butter Knife. It looks up the title text and the
 * grid by id into the activity's fields and routes clicks on back to limitClick through a
 * debouncing listener. unbind nulls those fields, detaches the back listener and throws if it is
 * called a second time.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.GridViewForScrollView;
import com.solnevex.travels.R;

public class NetBusTripActivity_ViewBinding implements Unbinder {
  private NetBusTripActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View backView;

  @UiThread
  public NetBusTripActivity_ViewBinding(NetBusTripActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetBusTripActivity_ViewBinding(final NetBusTripActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mActivityGridView = Utils.findRequiredViewAsType(source, R.id.activity_gridView, "field 'mActivityGridView'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    NetBusTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any repeated unbind throw at the guard above.
    this.target = null;

    target.mTitle = null;
    target.mActivityGridView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
