/*
 * Assigns the title, the more button, the refresh header, the list and the swipe-to-load container
 * to the activity's fields, taken from a root view. It then routes back taps through a debouncing
 * listener to limitClick. Each lookup demands both the id and the exact type, so a layout change
 * that drops or retypes one of these views makes construction throw. The header is bound as a
 * HeaderView because that is the type requested here. unbind nulls each field and the listener
 * exactly once.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

/**
 * Binds the title, the more button, the list and its pull-to-refresh layout; back goes to
 * limitClick. unbind undoes this.
 */
public class SellerServiceProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; its null state guards against double unbinding.
   */
  private SellerServiceProjectDetailActivity target;

  /**
   * The only view with a listener, so the only one unbind must detach.
   */
  private View backView;

  @UiThread
  public SellerServiceProjectDetailActivity_ViewBinding(SellerServiceProjectDetailActivity target) {
    // Searches the full window, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerServiceProjectDetailActivity_ViewBinding(final SellerServiceProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // A view with this id that is not a HeaderView fails the type check and throws.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener swallows quick repeat taps before they reach limitClick.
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
    SellerServiceProjectDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.more = null;
    target.mSwipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Without this, the listener would keep the cleared activity referenced through the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
