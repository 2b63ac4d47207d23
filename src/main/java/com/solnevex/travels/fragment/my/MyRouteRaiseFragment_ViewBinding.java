/*
 * Looks up the tab strip and the ViewPager by id in the given root and stores them in the
 * fragment's fields; unbind nulls both. Both ids are required, so a missing view throws in the
 * constructor.
 */
package com.solnevex.travels.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.R;

/**
 * ButterKnife binding for MyRouteRaiseFragment: the tab strip and its pager.
 */
public class MyRouteRaiseFragment_ViewBinding implements Unbinder {
  private MyRouteRaiseFragment target;

  @UiThread
  public MyRouteRaiseFragment_ViewBinding(final MyRouteRaiseFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRouteRaiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any second unbind fail on the check above.
    this.target = null;

    target.mTabs = null;
    target.mCotentViewPager = null;
  }
}
