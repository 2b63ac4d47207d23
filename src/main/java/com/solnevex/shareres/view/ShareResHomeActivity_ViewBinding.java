/*
 * Assigns ShareResHomeActivity's tab indicator and view pager, and routes back clicks to
 * limitClick. The back view is kept only so unbind can remove its listener. unbind nulls both
 * fields and detaches that listener.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.shareres.R;

/**
 * Binds ShareResHomeActivity's type tabs and pages from activity_share_res_more and sends back
 * clicks to limitClick. unbind may run only once.
 */
public class ShareResHomeActivity_ViewBinding implements Unbinder {
  private ShareResHomeActivity target;

  private View backView;

  @UiThread
  public ShareResHomeActivity_ViewBinding(ShareResHomeActivity target) {
    // Ids are looked up in the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResHomeActivity_ViewBinding(final ShareResHomeActivity target, View source) {
    this.target = target;

    View view;
    // Tabs are bound before the pager; both lookups throw IllegalStateException if the id is
    // missing or the view has another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The anonymous listener captures the activity through the final parameter, which is why
    // unbind must clear it.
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
    ShareResHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;

    // Only back had a listener set here, so it is the only view that needs detaching.
    backView.setOnClickListener(null);
    backView = null;
  }
}
