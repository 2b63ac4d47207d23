/*
 * Wires a MyCompanyServiceHomeActivity to its layout by finding the title, more icon, tab
 * indicator and view pager under a source root and assigning them to the activity's fields. The
 * more icon and back view get debouncing listeners that forward to limitClick. Those two views are
 * kept here so unbind can detach them, and unbind may run only once.
 */
package com.solnevex.companyservice.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;
import com.solnevex.library.widget.TabPageIndicator;

public class MyCompanyServiceHomeActivity_ViewBinding implements Unbinder {
  private MyCompanyServiceHomeActivity target;

  private View mIvMoreView;

  private View mBackView;

  @UiThread
  public MyCompanyServiceHomeActivity_ViewBinding(MyCompanyServiceHomeActivity target) {
    // The one-argument form searches the window's decor view. Because every lookup is required,
    // binding succeeds only after the content view holding these ids is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyServiceHomeActivity_ViewBinding(final MyCompanyServiceHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // Stored only so unbind can later remove this view's listener.
    mIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    mBackView = view;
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
    MyCompanyServiceHomeActivity target = this.target;
    // The first unbind nulls target, so a repeat throws rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTabs = null;
    target.mCotentViewPager = null;

    // Detaching the listeners drops the anonymous callbacks that capture the activity.
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
