/*
 * Wires GovernmentAffairsListActivity to its views: the constructor fills the title, pager, tab
 * strip and empty-state container fields and sends back-button taps to limitClick through a
 * debouncing listener, and unbind clears the fields and the listener. Every lookup is required, so
 * a missing id fails at bind time rather than later as a null field.
 */
package com.solnevex.governmentaffairs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.governmentaffairs.R;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * Binds the title, the tab strip with its pager and the empty view of government_affairs_list;
 * back (@OnClick 2131755239) is a click-only target routed to limitClick.
 */
public class GovernmentAffairsListActivity_ViewBinding implements Unbinder {
  private GovernmentAffairsListActivity target;

  /**
   * The back view has no field in the activity, so it is held here for unbind to detach.
   */
  private View backView;

  @UiThread
  public GovernmentAffairsListActivity_ViewBinding(GovernmentAffairsListActivity target) {
    // Uses the window's decor view as the root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentAffairsListActivity_ViewBinding(final GovernmentAffairsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mNoContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    GovernmentAffairsListActivity target = this.target;
    // A repeated unbind stops here, before the already-cleared backView below would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mNoContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
