/*
 * Binds ArticleSwitchActivity's title and list views and gives the back button a debounced
 * listener that forwards to limitClick. unbind clears the two fields and removes that listener,
 * and a second call throws IllegalStateException.
 */
package com.solnevex.property.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ArticleSwitchActivity_ViewBinding implements Unbinder {
  private ArticleSwitchActivity target;

  private View view2131755283;

  @UiThread
  public ArticleSwitchActivity_ViewBinding(ArticleSwitchActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSwitchActivity_ViewBinding(final ArticleSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept so unbind can detach the listener from this view.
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
    ArticleSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above instead of touching the
    // views again.
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;

    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
