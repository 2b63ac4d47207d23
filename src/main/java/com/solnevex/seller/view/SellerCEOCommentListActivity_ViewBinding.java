/*
 * Finds SellerCEOCommentListActivity's title, RecyclerView, swipe layout, refresh header and
 * load-more footer in its layout and assigns them to the activity's fields. Clicks on back and
 * more go to limitClick through debouncing listeners. unbind nulls the fields and removes both
 * listeners, and throws if called again.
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
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private SellerCEOCommentListActivity target;

  private View view2131755239;

  private View view2131755571;

  @UiThread
  public SellerCEOCommentListActivity_ViewBinding(SellerCEOCommentListActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOCommentListActivity_ViewBinding(final SellerCEOCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and have the stated type, so the layout must contain
    // all five IDs.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The back view is only a click source, so it is kept just to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view2131755571 = view;
    // Debouncing drops rapid repeat taps before they reach limitClick.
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
    SellerCEOCommentListActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
