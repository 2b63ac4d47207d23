/*
 * Wires VisitorCompanyApprovalActivity's title, tab strip and pager to its layout and routes back
 * taps to limitClick. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set. unbind nulls all three fields and detaches the back listener,
 * and a second call throws.
 */
package com.solnevex.door.view.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * ButterKnife binding for VisitorCompanyApprovalActivity: the title, the tab strip, the pager, and
 * back routed to limitClick.
 */
public class VisitorCompanyApprovalActivity_ViewBinding implements Unbinder {
  private VisitorCompanyApprovalActivity target;

  /**
   * The back view is held only so that unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public VisitorCompanyApprovalActivity_ViewBinding(VisitorCompanyApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorCompanyApprovalActivity_ViewBinding(final VisitorCompanyApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Each lookup throws if the id is missing or the view's class does not match, so a layout
    // change that drops the tabs or the pager fails here.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Repeated taps are ignored until the main thread re-enables the debouncer, so limitClick runs
    // once per burst.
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
    VisitorCompanyApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second unbind throws at the guard.
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
