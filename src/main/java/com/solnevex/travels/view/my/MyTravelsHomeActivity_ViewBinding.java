/*
 * Binds MyTravelsHomeActivity's four view fields by id from a root view and routes clicks on the
 * back and back_one views to limitClick through debouncing listeners. The two clicked views are
 * kept in fields so unbind can detach their listeners, clear the activity's fields and drop the
 * target.
 */
package com.solnevex.travels.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.R;

public class MyTravelsHomeActivity_ViewBinding implements Unbinder {
  private MyTravelsHomeActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View view2131755273;

  private View view2131755751;

  @UiThread
  public MyTravelsHomeActivity_ViewBinding(MyTravelsHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTravelsHomeActivity_ViewBinding(final MyTravelsHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the root or the view has a different
    // type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'mRlTabs'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_one, "method 'limitClick'");
    view2131755751 = view;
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
    MyTravelsHomeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity once unbinding starts.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mRlTabs = null;
    target.mTitleBar = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
  }
}
