/*
 * Binds MyCrowdFunDingActivity's tab indicator, view pager, tab row and title bar from the given
 * root view by id and type. Clicks on the back view go through a debouncing listener to
 * limitClick. unbind clears those four fields and the listener, and throws if it is called a
 * second time.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.TabPageIndicator;

public class MyCrowdFunDingActivity_ViewBinding implements Unbinder {
  private MyCrowdFunDingActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131755279;

  @UiThread
  public MyCrowdFunDingActivity_ViewBinding(MyCrowdFunDingActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCrowdFunDingActivity_ViewBinding(final MyCrowdFunDingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'mRlTabs'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755279 = view;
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
    MyCrowdFunDingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind fails at the check above.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mRlTabs = null;
    target.mTitleBar = null;

    view2131755279.setOnClickListener(null);
    view2131755279 = null;
  }
}
