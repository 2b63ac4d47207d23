/*
 * Connects CancelAccountFailActivity to its title TextView and its rv_data RecyclerView, and sends
 * debounced back-button clicks to the activity's limitClick. unbind clears those fields and the
 * listener exactly once; a second call throws IllegalStateException.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class CancelAccountFailActivity_ViewBinding implements Unbinder {
  private CancelAccountFailActivity target;

  private View backView;

  @UiThread
  public CancelAccountFailActivity_ViewBinding(CancelAccountFailActivity target) {
    // Searches from the window's decor view, so construct it after setContentView. A missing or
    // mistyped id makes the lookup fail with a message naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountFailActivity_ViewBinding(final CancelAccountFailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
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
    CancelAccountFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rvData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
