/*
 * Binds ShopConfirmOrderActivity's views. The constructor looks up the title, the list and two
 * text views by id, and wires those two text views and the back view to limitClick through
 * debouncing click listeners. Each clicked view is kept in a field so unbind can detach its
 * listener and null the target's fields.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class ShopConfirmOrderActivity_ViewBinding implements Unbinder {
  private ShopConfirmOrderActivity target;

  private View tvOnLineView;
  private View tvOffLineView;
  private View backView;

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(final ShopConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // Required lookups fail when the id is missing from the source view, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnLine' and method 'limitClick'");
    target.mTvOnLine = Utils.castView(view, R.id.tv_online, "field 'mTvOnLine'", TextView.class);
    tvOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'mTvOffLine' and method 'limitClick'");
    target.mTvOffLine = Utils.castView(view, R.id.tv_offline, "field 'mTvOffLine'", TextView.class);
    tvOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Can run once: the first call clears target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mTvOnLine = null;
    target.mTvOffLine = null;

    // Listeners are removed from the kept views, so the released activity is no longer reachable
    // from them.
    tvOnLineView.setOnClickListener(null);
    tvOnLineView = null;
    tvOffLineView.setOnClickListener(null);
    tvOffLineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
