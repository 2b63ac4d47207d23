/*
 * Binds MyNightingaleActivity's title, tab indicator and pager fields to views found under the
 * given root, and routes clicks on the back view to limitClick through a debouncing listener.
 * unbind clears those fields and the listener and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.solnevex.library.widget.TabPageIndicator;

public class MyNightingaleActivity_ViewBinding implements Unbinder {
  private MyNightingaleActivity target;

  private View view2131755556;

  @UiThread
  public MyNightingaleActivity_ViewBinding(MyNightingaleActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNightingaleActivity_ViewBinding(final MyNightingaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The back view is kept so unbind can remove its listener.
    view2131755556 = view;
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
    MyNightingaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so that a repeated unbind hits the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    view2131755556.setOnClickListener(null);
    view2131755556 = null;
  }
}
