/*
 * Connects TravelsHomeActivity's title, more icon, divider, tab indicator and pager to its fields
 * by looking each id up under a root view. It sends clicks on the more icon and the back button to
 * limitClick through debouncing listeners. Both clickable views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every field it set and throws if called a second time.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.R;

public class TravelsHomeActivity_ViewBinding implements Unbinder {
  private TravelsHomeActivity target;

  private View view2131755314;

  private View view2131755273;

  @UiThread
  public TravelsHomeActivity_ViewBinding(TravelsHomeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsHomeActivity_ViewBinding(final TravelsHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // mLine is taken as a plain View, so no cast is made; a missing line, tabs or viewpager id
    // throws with the quoted field name.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // back has no field on the activity; only its listener is installed, and the view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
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
    TravelsHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mLine = null;
    target.mTabs = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so neither view can call back into
    // the released activity.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
  }
}
