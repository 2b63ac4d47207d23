/*
 * Connects MyElectricityActivity to its layout: the constructor fills the tab strip and pager
 * fields and sends back-button taps to limitClick through a debouncing listener, and unbind undoes
 * both. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set, and unbind may run only once.
 */
package com.solnevex.electric.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.electric.R;

/**
 * ButterKnife binding for MyElectricityActivity: the tab strip, the pager, and back routed to limitClick.
 */
public class MyElectricityActivity_ViewBinding implements Unbinder {
  private MyElectricityActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on, since the activity
   * has no field for it.
   */
  private View backView;

  @UiThread
  public MyElectricityActivity_ViewBinding(MyElectricityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyElectricityActivity_ViewBinding(final MyElectricityActivity target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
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
    MyElectricityActivity target = this.target;
    // A second unbind stops here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
