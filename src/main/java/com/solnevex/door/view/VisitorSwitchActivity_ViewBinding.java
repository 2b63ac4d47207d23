/*
 * Binds views and the back-button click of a VisitorSwitchActivity. The constructor looks up the
 * title text and HeadRvLayout in the source view, stores them in the activity's fields, and sends
 * back clicks through a debouncing listener to limitClick. unbind reverses this and must run after
 * construction, once.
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

public class VisitorSwitchActivity_ViewBinding implements Unbinder {
  private VisitorSwitchActivity target;

  private View view2131755239;

  @UiThread
  public VisitorSwitchActivity_ViewBinding(VisitorSwitchActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorSwitchActivity_ViewBinding(final VisitorSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHeadRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRvLayout'", HeadRvLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    VisitorSwitchActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadRvLayout = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
