/*
 * Looks up the views of the shop-info screen inside a given root view, stores them in fields of a
 * SellerShopInfoActivity, and sends taps on eight of them to that activity's limitClick. The
 * constructor does every lookup at once. Butterknife's required lookups throw if an id is absent
 * or the view has another type, so a layout change fails when the screen is created rather than
 * later. The eight clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after clearing every bound field on the activity. unbind may run once; a second
 * call throws.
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

public class SellerShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private SellerShopInfoActivity target;

  /**
   * Each of the eight View fields keeps one view that got a click listener. It is the same object
   * that is cast into the activity's field, so unbind can reset its listener without a new lookup.
   */
  private View view2131755239;

  private View view2131755571;

  private View view2131755658;

  private View view2131755937;

  private View view2131755938;

  private View view2131755670;

  private View view2131755943;

  private View view2131755946;

  @UiThread
  public SellerShopInfoActivity_ViewBinding(SellerShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopInfoActivity_ViewBinding(final SellerShopInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable element. The plain View is fetched first so it can be
    // stored and given a listener, then it is cast for the typed field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // The description string names both the field and the handler; Butterknife uses it to build
    // the exception message when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755239 = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier handled one. It
    // passes the tapped view to limitClick, which must tell the eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoLogo = Utils.findRequiredViewAsType(source, R.id.shop_info_logo, "field 'shopInfoLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'limitClick'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    view2131755658 = view;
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
    view2131755937 = view;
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
    view2131755938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoAddress = Utils.findRequiredViewAsType(source, R.id.shop_info_address, "field 'shopInfoAddress'", TextView.class);
    // Field upperLimit is filled from the view with id upper_limit_hint.
    target.upperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit_hint, "field 'upperLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "field 'rlShopInfoAddress' and method 'limitClick'");
    target.rlShopInfoAddress = Utils.castView(view, R.id.rl_shop_info_address, "field 'rlShopInfoAddress'", LinearLayout.class);
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.shop_info_environment, "field 'shopInfoEnvironment'", TextView.class);
    // This row is bound without a listener, so it is not among the views whose taps reach
    // limitClick.
    target.rlShopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.rl_shop_info_environment, "field 'rlShopInfoEnvironment'", LinearLayout.class);
    target.shopInfoNotice = Utils.findRequiredViewAsType(source, R.id.shop_info_notice, "field 'shopInfoNotice'", TextView.class);
    target.shopInfoNoticeHint = Utils.findRequiredViewAsType(source, R.id.shop_info_notice_hint, "field 'shopInfoNoticeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_notice, "field 'rlShopInfoNotice' and method 'limitClick'");
    target.rlShopInfoNotice = Utils.castView(view, R.id.rl_shop_info_notice, "field 'rlShopInfoNotice'", LinearLayout.class);
    view2131755943 = view;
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
    view2131755946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The picture list is bound by type only; this class attaches no adapter or listener to it.
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopInfoActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used below, because the field is cleared before any field on the activity
    // is touched.
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree; code that reads
    // these fields after unbind gets null.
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

    // Each listener holds the activity through its captured target. Resetting the listener to null
    // ends that link from the view back to the activity before the stored view reference is
    // dropped.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755937.setOnClickListener(null);
    view2131755937 = null;
    view2131755938.setOnClickListener(null);
    view2131755938 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    view2131755946.setOnClickListener(null);
    view2131755946 = null;
  }
}
