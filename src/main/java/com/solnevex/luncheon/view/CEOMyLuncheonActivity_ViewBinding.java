/*
 * Fills CEOMyLuncheonActivity's title, TabPageIndicator and ViewPager from the layout, and routes
 * back-button clicks to limitClick through ButterKnife's debouncing listener. unbind nulls those
 * three fields, detaches the listener and throws IllegalStateException if called again.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.luncheon.R;

/**
 * Binds CEOMyLuncheonActivity to my_luncheon; back goes to limitClick.
 */
public class CEOMyLuncheonActivity_ViewBinding implements Unbinder {
  private CEOMyLuncheonActivity target;

  private View viewBack;

  @UiThread
  public CEOMyLuncheonActivity_ViewBinding(CEOMyLuncheonActivity target) {
    // Searches the window's decor view, so construct it after setContentView. Any missing or
    // mistyped id throws at once with the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOMyLuncheonActivity_ViewBinding(final CEOMyLuncheonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The back view has no activity field, so this reference is what lets unbind remove its
    // listener.
    viewBack = view;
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
    CEOMyLuncheonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
