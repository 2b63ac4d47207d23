/*
 * Connects the participation screen's back button, tabs, pager and title to its activity and sends
 * back clicks to limitClick. unbind nulls the fields and removes the listener; calling it twice
 * throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * Binds views of crowd_my_participate; back goes to limitClick.
 */
public class MyParticipateActivity_ViewBinding implements Unbinder {
  private MyParticipateActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View backView;

  @UiThread
  public MyParticipateActivity_ViewBinding(MyParticipateActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParticipateActivity_ViewBinding(final MyParticipateActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source, so one lookup serves both and the cast checks it is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Debounced, so a double tap on back reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParticipateActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mTitle = null;

    // Removing the listener stops the view from keeping the activity through the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
