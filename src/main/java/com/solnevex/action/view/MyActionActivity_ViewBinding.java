/*
 * Binds MyActionActivity's tab strip, pager and two header layouts by id, and routes clicks on the
 * back and back_one views to limitClick through debouncing listeners. Neither clickable view goes
 * into an activity field; each is held here only so unbind can remove its listener. unbind nulls
 * the four fields, detaches both listeners and throws IllegalStateException if called again.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.TabPageIndicator;

public class MyActionActivity_ViewBinding implements Unbinder {
  private MyActionActivity target;

  private View view2131755412;

  private View view2131755298;

  @UiThread
  public MyActionActivity_ViewBinding(MyActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActionActivity_ViewBinding(final MyActionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'mRlTabs'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // Only a method is bound to this id, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_one, "method 'limitClick'");
    view2131755298 = view;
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
    MyActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mRlTabs = null;
    target.mTitleBar = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755298.setOnClickListener(null);
    view2131755298 = null;
  }
}
