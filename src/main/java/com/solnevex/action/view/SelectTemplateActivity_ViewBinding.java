/*
 * Binds SelectTemplateActivity's title, back, more, tab strip and pager fields by id. Clicks on
 * back, more and select_more go to limitClick through debouncing listeners. The back and more
 * views are also cast into their fields, while select_more is held only for its listener. unbind
 * nulls the five fields, detaches all three listeners and throws IllegalStateException on a second
 * call.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.TabPageIndicator;

public class SelectTemplateActivity_ViewBinding implements Unbinder {
  private SelectTemplateActivity target;

  /**
   * Held only so unbind can remove the back view's listener; the next two fields do the same for
   * more and select_more.
   */
  private View view2131755412;

  private View view2131755284;

  private View view2131755342;

  @UiThread
  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTemplateActivity_ViewBinding(final SelectTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Found once, then cast into mBack and given a listener, because this id carries both a field
    // binding and a method binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.select_more, "method 'limitClick'");
    view2131755342 = view;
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
    SelectTemplateActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.mTabs = null;
    target.mViewPager = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755342.setOnClickListener(null);
    view2131755342 = null;
  }
}
