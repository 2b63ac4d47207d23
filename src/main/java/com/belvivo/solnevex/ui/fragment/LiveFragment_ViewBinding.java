/*
 * Fills LiveFragment's top view, tab strip and pager fields from the inflated layout when
 * ButterKnife binds the fragment. Those fields stay null until this constructor has run. unbind()
 * nulls this binding's own reference before the fragment's fields, and that order is what makes a
 * repeat call fail.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * Binds LiveFragment's title bar, tab strip and pager, and clears them in unbind().
 */
public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the quoted field name when source lacks
    // the id. The AsType variants also throw when the view found has a different class.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before anything else, a second unbind() hits the null check even
    // if clearing the fields below were to throw.
    this.target = null;

    target.mTopView = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
