/*
 * Fills HomeFragment's view fields from a source view in the constructor, using required lookups,
 * so a missing id or a wrong type fails at once with the field name. Each clickable view is also
 * kept in a private field and given a debounced listener that calls target.limitClick with the
 * clicked view, so one method in HomeFragment handles every tap. iv_scan, tv_info,
 * iv_convenience_services and tv_action get only a listener and no field on the target. unbind
 * first nulls the target's fields, then uses the kept views to remove each listener.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.widget.StickyNewsView;
import com.solnevex.library.widget.FilterImageView;
import com.solnevex.library.widget.SolneVexAdvBanner;

/**
 * Binds HomeFragment's views from the inflated layout_home and sends taps on the search box,
 * scan, quick icons, sticky news, bell, update banner and the "more" links to limitClick.
 * unbind reverses every step, once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The target becomes null in unbind, and the check there relies on that to refuse a second call.
   */
  private HomeFragment target;

  /**
   * The views from here on are kept only so that unbind can remove their listeners; each is set
   * once in the constructor.
   */
  private View viewEdSearch;

  private View viewIvScan;

  private View viewHomeItemRelease;

  private View viewHomeMeeting;

  private View viewHomePassCard;

  private View viewPaymentCenter;

  private View viewStickyNews;

  private View viewRepairService;

  private View viewIvChat;

  private View viewUpdateApkInfo;

  private View viewTvInfo;

  private View viewIvConvenienceServices;

  private View viewTvAction;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.zl_banner, "field 'mBanner'", SolneVexAdvBanner.class);
    target.mCommonlyRv = Utils.findRequiredViewAsType(source, R.id.commonly_rv, "field 'mCommonlyRv'", RecyclerView.class);
    target.mActionRv = Utils.findRequiredViewAsType(source, R.id.action_rv, "field 'mActionRv'", RecyclerView.class);
    // The lookup is split into findRequiredView and castView so the same view serves both the
    // field and the listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'mSearch' and method 'limitClick'");
    target.mSearch = Utils.castView(view, R.id.ed_search, "field 'mSearch'", TextView.class);
    viewEdSearch = view;
    // Debouncing drops a second click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so one target method serves every bound source.
        target.limitClick(p0);
      }
    });
    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'limitClick'");
    target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Each clickable view below follows the same steps: cast into its field, keep the view, then
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.repair_service, "field 'mRepairService' and method 'limitClick'");
    target.mRepairService = Utils.castView(view, R.id.repair_service, "field 'mRepairService'", FilterImageView.class);
    viewRepairService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_center, "field 'mPaymentCenter' and method 'limitClick'");
    target.mPaymentCenter = Utils.castView(view, R.id.payment_center, "field 'mPaymentCenter'", FilterImageView.class);
    viewPaymentCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pass_card, "field 'mPasCard' and method 'limitClick'");
    target.mPasCard = Utils.castView(view, R.id.home_pass_card, "field 'mPasCard'", FilterImageView.class);
    viewHomePassCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_meeting, "field 'mHomeMeeting' and method 'limitClick'");
    target.mHomeMeeting = Utils.castView(view, R.id.home_meeting, "field 'mHomeMeeting'", FilterImageView.class);
    viewHomeMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_release, "field 'mItemRelease' and method 'limitClick'");
    target.mItemRelease = Utils.castView(view, R.id.home_item_release, "field 'mItemRelease'", FilterImageView.class);
    viewHomeItemRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticky_news, "field 'mStickyNewsView' and method 'limitClick'");
    target.mStickyNewsView = Utils.castView(view, R.id.sticky_news, "field 'mStickyNewsView'", StickyNewsView.class);
    viewStickyNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Taps on this text reach HomeFragment's limitClick, from which the banner-driven version
    // check starts with mActivityType 2.
    view = Utils.findRequiredView(source, R.id.update_apk_info, "field 'mUpdateApkInfo' and method 'limitClick'");
    target.mUpdateApkInfo = Utils.castView(view, R.id.update_apk_info, "field 'mUpdateApkInfo'", TextView.class);
    viewUpdateApkInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // ll_update_apk_info gets a field but no click listener.
    target.mLLUpdateApkInfo = Utils.findRequiredViewAsType(source, R.id.ll_update_apk_info, "field 'mLLUpdateApkInfo'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mParkName = Utils.findRequiredViewAsType(source, R.id.park_name, "field 'mParkName'", TextView.class);
    target.mTipDel = Utils.findRequiredViewAsType(source, R.id.tip_del, "field 'mTipDel'", LinearLayout.class);
    target.mBgParkName = Utils.findRequiredViewAsType(source, R.id.bg_park_name, "field 'mBgParkName'", ImageView.class);
    // top_view is bound as a plain View, so no type cast is checked.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRvCommon'", RecyclerView.class);
    target.mLlValley1 = Utils.findRequiredViewAsType(source, R.id.ll_valley_1, "field 'mLlValley1'", LinearLayout.class);
    target.mLlValley2 = Utils.findRequiredViewAsType(source, R.id.ll_valley_2, "field 'mLlValley2'", LinearLayout.class);
    // iv_scan has no field on the target, so the kept view is the only reference and is used in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'limitClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'limitClick'");
    viewTvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_convenience_services, "method 'limitClick'");
    viewIvConvenienceServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'limitClick'");
    viewTvAction = view;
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
    HomeFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on its views after its view hierarchy goes
    // away.
    target.mBanner = null;
    target.mCommonlyRv = null;
    target.mActionRv = null;
    target.mSearch = null;
    target.mInfoRv = null;
    target.mLlInfo = null;
    target.mLlAction = null;
    target.mIvChat = null;
    target.mRepairService = null;
    target.mPaymentCenter = null;
    target.mPasCard = null;
    target.mHomeMeeting = null;
    target.mItemRelease = null;
    target.mStickyNewsView = null;
    target.mUpdateApkInfo = null;
    target.mLLUpdateApkInfo = null;
    target.mSwipeToLoadLayout = null;
    target.mParkName = null;
    target.mTipDel = null;
    target.mBgParkName = null;
    target.mTopView = null;
    target.mRvCommon = null;
    target.mLlValley1 = null;
    target.mLlValley2 = null;

    // Removing the listeners drops their hold on the target.
    viewEdSearch.setOnClickListener(null);
    // Each kept view is also nulled, so after unbind the binding holds no views at all.
    viewEdSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewHomeItemRelease.setOnClickListener(null);
    viewHomeItemRelease = null;
    viewHomeMeeting.setOnClickListener(null);
    viewHomeMeeting = null;
    viewHomePassCard.setOnClickListener(null);
    viewHomePassCard = null;
    viewPaymentCenter.setOnClickListener(null);
    viewPaymentCenter = null;
    viewStickyNews.setOnClickListener(null);
    viewStickyNews = null;
    viewRepairService.setOnClickListener(null);
    viewRepairService = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewUpdateApkInfo.setOnClickListener(null);
    viewUpdateApkInfo = null;
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
    viewIvConvenienceServices.setOnClickListener(null);
    viewIvConvenienceServices = null;
    viewTvAction.setOnClickListener(null);
    // The binding now refers to neither the fragment nor any view, so only the caller's reference
    // keeps it alive.
    viewTvAction = null;
  }
}
