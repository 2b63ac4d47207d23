/*
 * Binds FindFragment's top view, tab indicator, view pager and its two image buttons from the
 * inflated root view. Taps on either image go through a debouncing listener to target.limitClick.
 * The two clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears the fragment's bound fields and throws if the bindings are already cleared.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.solnevex.library.widget.TabPageIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View view2131756369;

  private View view2131756370;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted text names the field in that
    // error.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'limitClick'");
    // castView also checks that the found view is an ImageView before assigning it.
    target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
    view2131756369 = view;
    // The debouncing listener ignores rapid repeated taps, so limitClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'limitClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131756370 = view;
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
    FindFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mIvChat = null;
    target.mIvScan = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    view2131756369.setOnClickListener(null);
    view2131756369 = null;
    view2131756370.setOnClickListener(null);
    view2131756370 = null;
  }
}
