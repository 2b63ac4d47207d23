/*
 * Binds PropertySwitchActivity's title and list layout from a root view and forwards back clicks
 * to limitClick through a debouncing listener. unbind releases the bindings once and throws if it
 * is called again.
 */
package com.solnevex.property.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.HeadRvLayout;
import com.solnevex.property.R;

public class PropertySwitchActivity_ViewBinding implements Unbinder {
  private PropertySwitchActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131755283;

  @UiThread
  public PropertySwitchActivity_ViewBinding(PropertySwitchActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertySwitchActivity_ViewBinding(final PropertySwitchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHeadRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRvLayout'", HeadRvLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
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
    PropertySwitchActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadRvLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
