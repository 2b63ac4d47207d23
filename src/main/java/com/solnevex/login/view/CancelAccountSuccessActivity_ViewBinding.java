/*
 * Connects CancelAccountSuccessActivity to its title and tv_tip TextViews and routes the confirm
 * button to limitClick through a debounced listener. unbind nulls both fields, detaches the
 * listener and may run only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class CancelAccountSuccessActivity_ViewBinding implements Unbinder {
  private CancelAccountSuccessActivity target;

  private View confirmView;

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(CancelAccountSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(final CancelAccountSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // No activity field holds the confirm view; it is looked up only for its click. confirmView
    // therefore keeps the reference that unbind needs to remove the listener.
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
    CancelAccountSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mTitle = null;
    target.tvTip = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
