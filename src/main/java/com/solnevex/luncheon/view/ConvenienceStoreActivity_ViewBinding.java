/*
 * Binds the views of a ConvenienceStoreActivity. Each view is looked up under a source view, cast
 * to its field's type and stored on the activity. Clicks on eight of them (back, my order, search,
 * icon, name, content, car limit and shop car) go through debounced listeners to the activity's
 * limitClick. Those eight views are also kept in this object's own fields so that unbind can
 * detach their listeners. A lookup throws if the layout lacks a required view, so binding must
 * happen after the activity's content is set. Unbind clears everything once, and a second call
 * throws.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class ConvenienceStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null here is how unbind detects that
   * it has already run.
   */
  private ConvenienceStoreActivity target;

  /**
   * This and the seven fields below keep each clickable view so unbind can remove its listener
   * without looking it up again; views bound without a listener get no such field.
   */
  private View view2131755409;

  private View view2131755410;

  private View view2131755411;

  private View view2131755644;

  private View view2131755273;

  private View view2131755284;

  private View view2131755749;

  private View view2131755755;

  @UiThread
  public ConvenienceStoreActivity_ViewBinding(ConvenienceStoreActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched; this only finds anything once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenienceStoreActivity_ViewBinding(final ConvenienceStoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'limitClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131755409 = view;
    // The debouncing listener drops rapid repeat clicks, so limitClick runs once per burst rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_order, "field 'mIvMyOrder' and method 'limitClick'");
    target.mIvMyOrder = Utils.castView(view, R.id.iv_my_order, "field 'mIvMyOrder'", ImageView.class);
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'limitClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Plain lookups with no click handling, so only the activity field is set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_img, "field 'mIconImg' and method 'limitClick'");
    target.mIconImg = Utils.castView(view, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    view2131755644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'limitClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'limitClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    target.mTvOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'mTvOfferNum'", TextView.class);
    // The car limit text view also forwards clicks to the same limitClick, which must tell the
    // sources apart by view id.
    view = Utils.findRequiredView(source, R.id.car_limit, "field 'mCarLimit' and method 'limitClick'");
    target.mCarLimit = Utils.castView(view, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCarNonSelect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonSelect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'limitClick'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    view2131755755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCarBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mCarBadge'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mLlFullCut = Utils.findRequiredViewAsType(source, R.id.ll_full_cut, "field 'mLlFullCut'", LinearLayout.class);
    target.mAtRest = Utils.findRequiredViewAsType(source, R.id.at_rest, "field 'mAtRest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceStoreActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the object reads as unbound even if a later step fails.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the old hierarchy is not
    // held through them.
    target.mIvBack = null;
    target.mIvMyOrder = null;
    target.mIvSearch = null;
    target.mTvTitle = null;
    target.mRlTitleBar = null;
    target.mRvType = null;
    target.mLine = null;
    target.mAppBarLayout = null;
    target.mIconImg = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvOffer = null;
    target.mTvOfferNum = null;
    target.mCarLimit = null;
    target.mCarNonSelect = null;
    target.mTvAmount = null;
    target.mTvDeliveryFee = null;
    target.mAmountContainer = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mRootView = null;
    target.mLlFullCut = null;
    target.mAtRest = null;

    // Removing listeners stops the views from calling limitClick on the activity after unbinding.
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755644.setOnClickListener(null);
    view2131755644 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;
  }
}
