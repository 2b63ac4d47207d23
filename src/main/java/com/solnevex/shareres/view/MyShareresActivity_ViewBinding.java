/*
 * Sets the four @BindView fields of MyShareresActivity and routes taps on back and back_one to its
 * limitClick, which closes the activity. The clickable views are kept here so that unbind can
 * detach them. Any missing or wrongly typed view throws during construction.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.shareres.R;

public class MyShareresActivity_ViewBinding implements Unbinder {
  private MyShareresActivity target;

  private View backView;

  private View backOneView;

  @UiThread
  public MyShareresActivity_ViewBinding(MyShareresActivity target) {
    // The decor view is the search root, so the layout from setRootView must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareresActivity_ViewBinding(final MyShareresActivity target, View source) {
    this.target = target;

    View view;
    // mTabs must be a TabPageIndicator because initViewPage attaches it to the pager.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mRlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'mRlTabs'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back_one has no field; it is looked up only to carry the click route.
    view = Utils.findRequiredView(source, R.id.back_one, "method 'limitClick'");
    backOneView = view;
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
    MyShareresActivity target = this.target;
    // The null check makes unbind single-use; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mRlTabs = null;
    target.mTitleBar = null;
    target.mViewPager = null;

    // Removing the listeners releases the activity reference that each anonymous listener holds.
    backView.setOnClickListener(null);
    backView = null;
    backOneView.setOnClickListener(null);
    backOneView = null;
  }
}
