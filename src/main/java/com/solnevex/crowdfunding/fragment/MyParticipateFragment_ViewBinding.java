/*
 * Connects a fragment's ViewPager and its tab strip, searched for in the fragment's own inflated
 * view, and nulls them on unbind. The view passed in must already contain both ids.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * Binds the order pages and their tab strip of crowdfunding_my_participate.
 */
public class MyParticipateFragment_ViewBinding implements Unbinder {
  private MyParticipateFragment target;

  @UiThread
  public MyParticipateFragment_ViewBinding(MyParticipateFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here and names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParticipateFragment target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
  }
}
