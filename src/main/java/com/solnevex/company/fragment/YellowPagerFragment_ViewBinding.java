/*
 * Connects YellowPagerFragment's fields to views in its inflated layout and routes taps on
 * type_more through a debouncing listener to limitClick. unbind reverses all of this and can run
 * only once.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YellowPagerFragment_ViewBinding implements Unbinder {
  private YellowPagerFragment target;

  /**
   * Holds the type_more view so unbind can detach its click listener.
   */
  private View view2131755412;

  @UiThread
  public YellowPagerFragment_ViewBinding(final YellowPagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the string names the field in
    // any failure message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_more, "method 'limitClick'");
    view2131755412 = view;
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
    YellowPagerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLlNoAuth = null;

    // Removing the listener lets the view stop referencing the fragment.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
