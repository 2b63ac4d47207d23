/*
 * Binds only the title TextView and a debounced back-button click that goes to limitClick. unbind
 * nulls the title, detaches the listener and throws IllegalStateException when called a second
 * time.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

/**
 * Binds CEOJoinAuditResultActivity to ceo_audit_result; back goes to limitClick.
 */
public class CEOJoinAuditResultActivity_ViewBinding implements Unbinder {
  private CEOJoinAuditResultActivity target;

  private View viewBack;

  @UiThread
  public CEOJoinAuditResultActivity_ViewBinding(CEOJoinAuditResultActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first. A missing title or back id throws at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOJoinAuditResultActivity_ViewBinding(final CEOJoinAuditResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept only so unbind can remove the click listener, since no activity field holds the back
    // view.
    viewBack = view;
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
    CEOJoinAuditResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
