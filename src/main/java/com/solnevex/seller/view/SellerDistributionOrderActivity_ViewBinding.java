/*
 * Connects SellerDistributionOrderActivity to its layout. The constructor looks up each required
 * view under the given root, stores it in the activity's field, and routes clicks on rl_msg and
 * back to limitClick. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.R;

public class SellerDistributionOrderActivity_ViewBinding implements Unbinder {
  private SellerDistributionOrderActivity target;

  /**
   * Kept so unbind can detach the rl_msg listener.
   */
  private View view2131755683;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View view2131755239;

  @UiThread
  public SellerDistributionOrderActivity_ViewBinding(SellerDistributionOrderActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerDistributionOrderActivity_ViewBinding(final SellerDistributionOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has another type, so a layout without
    // these ids fails at binding time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'limitClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    view2131755683 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerDistributionOrderActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rlMsg = null;
    target.mTabs = null;
    target.mCotentViewPager = null;

    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
