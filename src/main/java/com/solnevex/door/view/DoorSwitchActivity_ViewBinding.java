/*
 * Connects DoorSwitchActivity's title view, list layout and back button to the views in its
 * layout, and releases them again on unbind. The constructor must run after the content view is
 * set, because every lookup is required and fails when the id is absent.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.HeadRvLayout;

public class DoorSwitchActivity_ViewBinding implements Unbinder {
  private DoorSwitchActivity target;

  private View backView;

  @UiThread
  public DoorSwitchActivity_ViewBinding(DoorSwitchActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorSwitchActivity_ViewBinding(final DoorSwitchActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHeadRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRvLayout'", HeadRvLayout.class);
    View view;
    // The back button's clicks pass through a debouncing listener before reaching the activity's
    // limitClick.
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
    DoorSwitchActivity target = this.target;
    // Binding is single-use: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadRvLayout = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
