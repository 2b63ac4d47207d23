/*
 * Connects SellerHistoryDeliveryActivity to its layout. The constructor finds the title, list,
 * swipe layout and refresh header under the given root, stores them in the activity, and sends
 * clicks on back to limitClick. unbind clears those fields and the back listener, and it may run
 * only once.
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

public class SellerHistoryDeliveryActivity_ViewBinding implements Unbinder {
  private SellerHistoryDeliveryActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View view2131755239;

  @UiThread
  public SellerHistoryDeliveryActivity_ViewBinding(SellerHistoryDeliveryActivity target) {
    // The activity window's decor view is the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerHistoryDeliveryActivity_ViewBinding(final SellerHistoryDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // Debounced clicks reach limitClick, which finishes the activity for back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHistoryDeliveryActivity target = this.target;
    // Calling unbind again throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
