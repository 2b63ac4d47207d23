/*
 * Wires a CEOGoodDetailActivity to its layout through Butter Knife. The constructor looks up each
 * view the activity uses by id and stores it in the activity's fields. It routes clicks on five
 * views (iv_sub, iv_add, car_limit, iv_shop_car and back_iv) to the activity's single limitClick
 * handler. It keeps its own references to those five clicked views so that unbind can detach their
 * listeners after clearing the activity's fields. Bind on the UI thread once the layout is set,
 * and call unbind at most once.
 */
package com.solnevex.luncheon.view;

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

import com.youth.banner.Banner;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.R;

public class CEOGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared, and unbind checks
   * it to reject a second call.
   */
  private CEOGoodDetailActivity target;

  /**
   * Clicked views are kept here because unbind nulls the matching activity fields before it
   * detaches listeners, and back_iv has no activity field at all. Each of these stays non-null
   * from construction until unbind.
   */
  private View view2131755507;

  private View view2131755508;

  private View view2131755749;

  private View view2131755755;

  private View view2131755246;

  @UiThread
  public CEOGoodDetailActivity_ViewBinding(CEOGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOGoodDetailActivity_ViewBinding(final CEOGoodDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field and a listener: each is looked up
    // once, cast into its field, remembered, then given a listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGoodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodName'", TextView.class);
    target.mGoodSpec = Utils.findRequiredViewAsType(source, R.id.good_spec, "field 'mGoodSpec'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPrice'", TextView.class);
    target.mTvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'mTvMinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'limitClick'");
    target.mIvSub = Utils.castView(view, R.id.iv_sub, "field 'mIvSub'", ImageView.class);
    view2131755507 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // task it posts to the main thread has run, so a fast double tap on minus reaches limitClick
    // once. The activity tells the buttons apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'limitClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mGoodRemark = Utils.findRequiredViewAsType(source, R.id.good_remark, "field 'mGoodRemark'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_limit, "field 'mCarLimit' and method 'limitClick'");
    target.mCarLimit = Utils.castView(view, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCarNonselect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonselect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    target.mCarRl = Utils.findRequiredViewAsType(source, R.id.car_rl, "field 'mCarRl'", RelativeLayout.class);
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
    target.mShopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'mShopCar'", RelativeLayout.class);
    target.mLlSubAdd = Utils.findRequiredViewAsType(source, R.id.ll_sub_add, "field 'mLlSubAdd'", LinearLayout.class);
    target.mTvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero_inventory, "field 'mTvZero'", TextView.class);
    target.mLlGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'mLlGoodDetail'", LinearLayout.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    // back_iv is bound for its click only. No activity field receives it, so this binding's
    // reference is the only handle unbind has for clearing its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131755246 = view;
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
    // The target is copied and the field nulled before any clearing, so a second call sees null
    // and throws instead of clearing twice.
    CEOGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so any activity code that reads these fields after unbind gets null.
    target.mBanner = null;
    target.mGoodName = null;
    target.mGoodSpec = null;
    target.mTagLayout = null;
    target.mGoodPrice = null;
    target.mTvMinPrice = null;
    target.mIvSub = null;
    target.mTvCount = null;
    target.mIvAdd = null;
    target.mGoodRemark = null;
    target.mRvImg = null;
    target.mTopView = null;
    target.mCarLimit = null;
    target.mCarNonselect = null;
    target.mTvAmount = null;
    target.mTvDeliveryFee = null;
    target.mAmountContainer = null;
    target.mCarRl = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mShopCar = null;
    target.mLlSubAdd = null;
    target.mTvZero = null;
    target.mLlGoodDetail = null;
    target.mTvLimit = null;

    // Listeners are removed through this binding's own references because the activity fields were
    // just cleared. Each anonymous listener captures target, so leaving them set would keep the
    // activity reachable from its views.
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
  }
}
