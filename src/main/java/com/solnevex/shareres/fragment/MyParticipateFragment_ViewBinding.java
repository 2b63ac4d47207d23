/*
 * Assigns MyParticipateFragment's view pager and tab indicator from the fragment's inflated root,
 * and unbind nulls both. There is no one-argument constructor, so the fragment must pass its own
 * root view. unbind throws if called twice.
 */
package com.solnevex.shareres.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.shareres.R;

/**
 * Binds the booking pages and their tab strip of my_participate.
 */
public class MyParticipateFragment_ViewBinding implements Unbinder {
  private MyParticipateFragment target;

  @UiThread
  public MyParticipateFragment_ViewBinding(MyParticipateFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if the id is missing or has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParticipateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
  }
}
