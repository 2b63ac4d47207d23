/*
 * Connects CompanyMainActivity to its layout. It looks up the tab indicator, the pager and the
 * more icon by id, and each lookup fails if the view is missing or has the wrong type. Clicks on
 * the more icon and on back are routed to limitClick through debouncing listeners. The two clicked
 * views are kept in fields so unbind can detach their listeners and clear the activity's view
 * fields.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.TabPageIndicator;

public class CompanyMainActivity_ViewBinding implements Unbinder {
  private CompanyMainActivity target;

  private View view2131755266;

  private View view2131755239;

  @UiThread
  public CompanyMainActivity_ViewBinding(CompanyMainActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMainActivity_ViewBinding(final CompanyMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both as the mIvMore field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    CompanyMainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mIvMore = null;

    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
