/*
 * Connects CompanyIndustryFragment to its layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click listeners to the reload view and the
 * two 'more' views, all of which call limitClick. unbind reverses this by nulling the fields and
 * detaching the listeners; a second call throws because target is already null.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.DoubleViewPager;
import com.solnevex.library.widget.ZLRoundBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompanyIndustryFragment_ViewBinding implements Unbinder {
  private CompanyIndustryFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755695;

  private View view2131755416;

  private View view2131755420;

  @UiThread
  public CompanyIndustryFragment_ViewBinding(final CompanyIndustryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ZLRoundBanner.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", DoubleViewPager.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
    target.mLlProvider = Utils.findRequiredViewAsType(source, R.id.ll_provider, "field 'mLlProvider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131755695 = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run, so a
    // quick double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_more, "method 'limitClick'");
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.provider_more, "method 'limitClick'");
    view2131755420 = view;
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
    CompanyIndustryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNetWorkAnomaly = null;
    target.mBanner = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLlNoAuth = null;
    target.mLlProvider = null;

    // Detaching the listeners drops their captured references to the fragment.
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
  }
}
