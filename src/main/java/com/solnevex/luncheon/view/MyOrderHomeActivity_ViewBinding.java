/*
 * Connects a MyOrderHomeActivity to the views it needs. The two-argument constructor looks up each
 * id under a root view, writes the result into the activity's fields and sends back's clicks to
 * limitClick. unbind() reverses all of this. The one-argument form uses the window's decor view as
 * the root, so it only finds views once the activity's content view has been set; any missing id
 * throws while the binding is being built.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.luncheon.R;

/**
 * Binds MyOrderHomeActivity to activity_my_order_home; back goes to limitClick.
 */
public class MyOrderHomeActivity_ViewBinding implements Unbinder {
  private MyOrderHomeActivity target;

  /**
   * Held only so unbind() can take the click listener off back again. The anonymous listener
   * captures the activity.
   */
  private View viewBack;

  @UiThread
  public MyOrderHomeActivity_ViewBinding(MyOrderHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderHomeActivity_ViewBinding(final MyOrderHomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the back field and the click handler. The description string ends up
    // in the exception message if the id is missing, and castView then fails if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderHomeActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() always fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    // The listener holds the final target, so leaving it on the view would keep the activity
    // reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
