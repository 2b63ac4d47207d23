/*
 * Connects SellerRefundMgtOrderActivity's view fields to views found under a source view, and
 * routes clicks on iv_more and back to the activity's limitClick through debouncing listeners. The
 * single-argument constructor uses the activity window's decor view as the source. unbind reverses
 * everything, nulling the fields and removing both click listeners, and may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.R;

public class SellerRefundMgtOrderActivity_ViewBinding implements Unbinder {
  private SellerRefundMgtOrderActivity target;

  /**
   * Holds the iv_more view so unbind can detach its click listener.
   */
  private View view2131755266;

  /**
   * Holds the back view for the same purpose.
   */
  private View view2131755239;

  @UiThread
  public SellerRefundMgtOrderActivity_ViewBinding(SellerRefundMgtOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerRefundMgtOrderActivity_ViewBinding(final SellerRefundMgtOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is absent from the source, so the layout must
    // contain title, iv_more, tabs, viewpager and back.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755266 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the view to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerRefundMgtOrderActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTabs = null;
    target.mCotentViewPager = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
