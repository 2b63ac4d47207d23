/*
 * Binds BindSuccessActivity's confirm view with Butter Knife. It attaches one debouncing listener
 * that passes taps to limitClick and keeps the view so unbind can detach it; the activity gets no
 * view fields. unbind works once and throws on a second call.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View confirmView;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no confirm id, so the screen cannot open with
    // an unbound button.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'limitClick'");
    confirmView = view;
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
    BindSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
