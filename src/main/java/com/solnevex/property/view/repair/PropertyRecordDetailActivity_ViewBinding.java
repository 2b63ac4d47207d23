/*
 * Binds PropertyRecordDetailActivity's tab strip, evaluate text view and pager from a root view,
 * and routes clicks on the more and back views to limitClick through debouncing listeners. unbind
 * releases all of this once and throws if it is called a second time.
 */
package com.solnevex.property.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.R;

public class PropertyRecordDetailActivity_ViewBinding implements Unbinder {
  private PropertyRecordDetailActivity target;

  /**
   * Holds the more view so that unbind can remove its click listener.
   */
  private View view2131755762;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131755283;

  @UiThread
  public PropertyRecordDetailActivity_ViewBinding(PropertyRecordDetailActivity target) {
    // Searches from the window's decor view, so this constructor only works after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRecordDetailActivity_ViewBinding(final PropertyRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it has a different type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    // The same view serves both as the mMore field and as a click target.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755762 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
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
    PropertyRecordDetailActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mMore = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view2131755762.setOnClickListener(null);
    view2131755762 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
