/*
 * Resolves the more button, the title and the promotion type list under a root view into the
 * activity's fields, and hooks back to limitClick through a debouncing listener. more is bound
 * only as a field here, so its taps are not routed by this binding. Lookups are required and throw
 * on a missing or mistyped view. unbind clears everything and throws if called twice.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

/**
 * Binds the title, the more button and the promotion type list; back goes to limitClick. unbind
 * undoes this.
 */
public class SellerPromTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SellerPromTypeActivity target;

  private View backView;

  @UiThread
  public SellerPromTypeActivity_ViewBinding(SellerPromTypeActivity target) {
    // The decor view root works only once the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromTypeActivity_ViewBinding(final SellerPromTypeActivity target, View source) {
    this.target = target;

    View view;
    // Field order matters only for which missing view is reported first; a failure stops the
    // remaining lookups.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Repeated fast taps on back reach limitClick only once.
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
    SellerPromTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any second call.
    this.target = null;

    target.more = null;
    target.title = null;
    target.swipeTarget = null;

    // Detaching the listener lets the activity be released even if the back view outlives it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
