/*
 * Connects an activity's view fields to views found under a root view, and sends clicks on eight
 * of those views to the activity's limitClick; unbind undoes all of it. The constructor looks up
 * each view by resource id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference, so unbind can later remove that view's
 * listener. Call unbind once, after construction; a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here is how unbind tells that the
   * bindings were already cleared.
   */
  private SellerCEOShopInfoActivity target;

  /**
   * These eight fields hold the same views as the matching target fields. unbind nulls the
   * target's fields first, then uses these to detach the click listeners.
   */
  private View backView;
  private View moreView;
  private View rlCoverView;
  private View rlActivityTitleView;
  private View rlShopInfoPhoneView;
  private View rlShopInfoAddressView;
  private View rlShopInfoNoticeView;
  private View rlShopInfoBriefingView;

  @UiThread
  public SellerCEOShopInfoActivity_ViewBinding(SellerCEOShopInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOShopInfoActivity_ViewBinding(final SellerCEOShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife lookup throws IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted string names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // The view is looked up once and then cast, so one View instance serves both the field and the
    // listener. The description names the field and the method, so an error points to both.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself on the next main-thread post. This guards limitClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eight views share this one handler, so limitClick must tell them apart by the view
        // passed in, for example by its id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoLogo = Utils.findRequiredViewAsType(source, R.id.shop_info_logo, "field 'shopInfoLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'limitClick'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoName = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shopInfoName'", TextView.class);
    target.shopInfoNameHint = Utils.findRequiredViewAsType(source, R.id.shop_info_name_hint, "field 'shopInfoNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_title, "field 'rlActivityTitle' and method 'limitClick'");
    target.rlActivityTitle = Utils.castView(view, R.id.rl_activity_title, "field 'rlActivityTitle'", LinearLayout.class);
    rlActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoPhone = Utils.findRequiredViewAsType(source, R.id.shop_info_phone, "field 'shopInfoPhone'", TextView.class);
    target.shopInfoPhoneHint = Utils.findRequiredViewAsType(source, R.id.shop_info_phone_hint, "field 'shopInfoPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_phone, "field 'rlShopInfoPhone' and method 'limitClick'");
    target.rlShopInfoPhone = Utils.castView(view, R.id.rl_shop_info_phone, "field 'rlShopInfoPhone'", LinearLayout.class);
    rlShopInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoAddress = Utils.findRequiredViewAsType(source, R.id.shop_info_address, "field 'shopInfoAddress'", TextView.class);
    // This field is bound to the view with id upper_limit_hint, so the field name and the id
    // differ.
    target.upperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit_hint, "field 'upperLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "field 'rlShopInfoAddress' and method 'limitClick'");
    target.rlShopInfoAddress = Utils.castView(view, R.id.rl_shop_info_address, "field 'rlShopInfoAddress'", LinearLayout.class);
    rlShopInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.shop_info_environment, "field 'shopInfoEnvironment'", TextView.class);
    // This row is bound with no listener, unlike the other rl rows, so clicks on it never reach
    // limitClick.
    target.rlShopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.rl_shop_info_environment, "field 'rlShopInfoEnvironment'", LinearLayout.class);
    target.shopInfoNotice = Utils.findRequiredViewAsType(source, R.id.shop_info_notice, "field 'shopInfoNotice'", TextView.class);
    target.shopInfoNoticeHint = Utils.findRequiredViewAsType(source, R.id.shop_info_notice_hint, "field 'shopInfoNoticeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_notice, "field 'rlShopInfoNotice' and method 'limitClick'");
    target.rlShopInfoNotice = Utils.castView(view, R.id.rl_shop_info_notice, "field 'rlShopInfoNotice'", LinearLayout.class);
    rlShopInfoNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoBriefing = Utils.findRequiredViewAsType(source, R.id.shop_info_briefing, "field 'shopInfoBriefing'", TextView.class);
    target.shopInfoBriefingHint = Utils.findRequiredViewAsType(source, R.id.shop_info_briefing_hint, "field 'shopInfoBriefingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_briefing, "field 'rlShopInfoBriefing' and method 'limitClick'");
    target.rlShopInfoBriefing = Utils.castView(view, R.id.rl_shop_info_briefing, "field 'rlShopInfoBriefing'", LinearLayout.class);
    rlShopInfoBriefingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The RecyclerView is only bound here; its adapter and layout manager must be set elsewhere
    // before it shows anything.
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCEOShopInfoActivity target = this.target;
    // The check and the nulling of this.target happen before any other work. A later exception
    // still leaves the binding marked as cleared, so unbind never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.shopInfoLogo = null;
    target.rlCover = null;
    target.shopInfoName = null;
    target.shopInfoNameHint = null;
    target.rlActivityTitle = null;
    target.shopInfoPhone = null;
    target.shopInfoPhoneHint = null;
    target.rlShopInfoPhone = null;
    target.shopInfoAddress = null;
    target.upperLimit = null;
    target.rlShopInfoAddress = null;
    target.shopInfoEnvironment = null;
    target.rlShopInfoEnvironment = null;
    target.shopInfoNotice = null;
    target.shopInfoNoticeHint = null;
    target.rlShopInfoNotice = null;
    target.shopInfoBriefing = null;
    target.shopInfoBriefingHint = null;
    target.rlShopInfoBriefing = null;
    target.shopInfoPics = null;

    // The listeners are removed through the stored references, because the target's fields are
    // already null. Each anonymous listener captures target, so removing it also drops that
    // reference from the view.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    rlActivityTitleView.setOnClickListener(null);
    rlActivityTitleView = null;
    rlShopInfoPhoneView.setOnClickListener(null);
    rlShopInfoPhoneView = null;
    rlShopInfoAddressView.setOnClickListener(null);
    rlShopInfoAddressView = null;
    rlShopInfoNoticeView.setOnClickListener(null);
    rlShopInfoNoticeView = null;
    rlShopInfoBriefingView.setOnClickListener(null);
    rlShopInfoBriefingView = null;
  }
}
