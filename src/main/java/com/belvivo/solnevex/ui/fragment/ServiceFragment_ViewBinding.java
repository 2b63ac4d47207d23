/*
 * Fills the fragment's annotated view fields from the inflated root and sends clicks on five views
 * to limitClick; unbind undoes both. The constructor looks up each required view by id and fails
 * if one is missing or of the wrong type. It keeps each clicked view in its own field so unbind
 * can remove its listener later. unbind works once; a second call throws.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.ZLServiceBanner;
import com.solnevex.library.widget.SolneVexAdvBanner;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the bindings as cleared.
   */
  private ServiceFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View mLlRefreshView;
  private View mTvServiceView;
  private View mTvResView;
  private View mReLoadView;
  private View mTvTeamView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", NestedScrollView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SolneVexAdvBanner.class);
    target.mCompanyBanner = Utils.findRequiredViewAsType(source, R.id.company_banner, "field 'mCompanyBanner'", ZLServiceBanner.class);
    target.mResTypeRv = Utils.findRequiredViewAsType(source, R.id.res_type_rv, "field 'mResTypeRv'", RecyclerView.class);
    target.mServiceRv = Utils.findRequiredViewAsType(source, R.id.server_rv, "field 'mServiceRv'", ShimmerRecyclerView.class);
    target.mResContentRv = Utils.findRequiredViewAsType(source, R.id.res_content_rv, "field 'mResContentRv'", RecyclerView.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mLlTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'mLlTeam'", LinearLayout.class);
    // ll_refresh is the only view bound both to a field and to the click method, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'mLlRefresh' and method 'limitClick'");
    target.mLlRefresh = Utils.castView(view, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    mLlRefreshView = view;
    // Each click goes through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // it reaches limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // tv_service, tv_res, re_load and tv_team have no fragment field; they are looked up only to
    // attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'limitClick'");
    mTvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_res, "method 'limitClick'");
    mTvResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    mReLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'limitClick'");
    mTvTeamView = view;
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
    ServiceFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no views after unbinding.
    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNetWorkAnomaly = null;
    target.mBanner = null;
    target.mCompanyBanner = null;
    target.mResTypeRv = null;
    target.mServiceRv = null;
    target.mResContentRv = null;
    target.mRvTeam = null;
    target.mLlTeam = null;
    target.mLlRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    mLlRefreshView.setOnClickListener(null);
    mLlRefreshView = null;
    mTvServiceView.setOnClickListener(null);
    mTvServiceView = null;
    mTvResView.setOnClickListener(null);
    mTvResView = null;
    mReLoadView.setOnClickListener(null);
    mReLoadView = null;
    mTvTeamView.setOnClickListener(null);
    mTvTeamView = null;
  }
}
