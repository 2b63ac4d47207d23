/*
 * Binds the refund activity's title, search icon, tabs and ViewPager fields to views by ID. Clicks
 * on the back and search icons go to limitClick through debouncing listeners. unbind nulls those
 * fields, detaches both listeners and can run only once.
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

public class SellerCEORefundMgtOrderActivity_ViewBinding implements Unbinder {
  private SellerCEORefundMgtOrderActivity target;

  private View view2131755266;

  private View view2131755239;

  @UiThread
  public SellerCEORefundMgtOrderActivity_ViewBinding(SellerCEORefundMgtOrderActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEORefundMgtOrderActivity_ViewBinding(final SellerCEORefundMgtOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The search icon is stored in mIvMore and also wired to limitClick, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755266 = view;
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
    SellerCEORefundMgtOrderActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTabs = null;
    target.mCotentViewPager = null;

    // Removing the listeners drops their link to the activity, which they hold through target.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
