/*
 * Wires PaySuccessActivity's select_order view to its limitClick handler using a debounced
 * listener, and removes the listener on unbind. A second unbind throws.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View selectOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // The message names the limitClick method for the error raised when select_order is missing
    // from the layout.
    View view = Utils.findRequiredView(source, R.id.select_order, "method 'limitClick'");
    selectOrderView = view;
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
    // The target is cleared before the listener is removed, so a repeated call reaches the
    // IllegalStateException.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
  }
}
