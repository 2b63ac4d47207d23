/*
 * Binds RegisterSuccessActivity's three buttons with ButterKnife. Each view is looked up under
 * source, kept in a field, and given a debounced listener that calls limitClick, and unbind
 * removes those listeners. No activity fields are set, since the activity declares none.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view2131755657;

  private View view2131755658;

  private View view2131755656;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Uses the window's decor view as the root for lookups, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the quoted text names the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.join_in, "method 'limitClick'");
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_at_look, "method 'limitClick'");
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'limitClick'");
    view2131755656 = view;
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
    RegisterSuccessActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
  }
}
