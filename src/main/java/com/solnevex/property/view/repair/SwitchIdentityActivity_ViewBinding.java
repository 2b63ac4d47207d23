/*
 * Gives SwitchIdentityActivity its RecyclerView (swipe_target) and title TextView, and wires the
 * back view to limitClick. The repair place binding uses the same ids and field names, so both
 * layouts must define swipe_target, title and back.
 */
package com.solnevex.property.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class SwitchIdentityActivity_ViewBinding implements Unbinder {
  private SwitchIdentityActivity target;

  private View backView;

  @UiThread
  public SwitchIdentityActivity_ViewBinding(SwitchIdentityActivity target) {
    // Looks up views in the window's decor view, so it must run after the layout has been inflated
    // into the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchIdentityActivity_ViewBinding(final SwitchIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    SwitchIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are touched, so a repeat unbind fails at once with
    // IllegalStateException.
    this.target = null;

    target.swipeTarget = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
