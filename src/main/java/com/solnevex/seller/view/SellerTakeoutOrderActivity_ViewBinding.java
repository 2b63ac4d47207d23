package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.R;

/**
 * Binds the activity's fields and its two click targets. unbind reverses every step.
 */
public class SellerTakeoutOrderActivity_ViewBinding implements Unbinder {
  private SellerTakeoutOrderActivity target;

  private View view2131755239;

  private View view2131755683;

  @UiThread
  public SellerTakeoutOrderActivity_ViewBinding(SellerTakeoutOrderActivity target) {
    // Looks up views from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerTakeoutOrderActivity_ViewBinding(final SellerTakeoutOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // The listener is debounced, so a rapid double tap does not call limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'limitClick'");
    view2131755683 = view;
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
    SellerTakeoutOrderActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mCotentViewPager = null;
    target.title = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
