/*
 * Binds OrderTrackingActivity's title and list fields through ButterKnife and routes clicks on
 * back and more to limitClick. unbind clears the fields and listeners and can run only once.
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

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  /**
   * This and moreView are held only so unbind can remove their click listeners.
   */
  private View backView;

  private View moreView;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws with an error naming mRecyclerView if order_rv is missing from the layout or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // more gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    moreView = view;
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
    OrderTrackingActivity target = this.target;
    // The target is nulled first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    // Each listener captures target, so clearing the listeners drops the views' references to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
