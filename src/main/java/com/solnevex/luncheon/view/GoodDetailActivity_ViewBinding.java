/*
 * Finds each view of the goods detail screen by id under a root view, casts it to the expected
 * widget type and stores it in the activity's field. Five views also get a click listener that
 * forwards to the activity's limitClick. The one-argument constructor uses the window's decor view
 * as that root, and the two-argument constructor does the lookups. The clickable views are kept
 * here so unbind can detach their listeners. unbind clears the target and every field, and a
 * second call throws.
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

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it becomes null; that null is how a repeated unbind is detected.
   */
  private GoodDetailActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners; backIvView has no
   * matching field on the activity.
   */
  private View ivSubView;
  private View ivAddView;
  private View carLimitView;
  private View ivShopCarView;
  private View backIvView;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that receives both a field and a click listener, so the same instance
    // is cast and given the listener.
    View view;
    // If the id is missing or the view has another type, the lookup fails and the quoted text
    // names the field in the error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGoodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodName'", TextView.class);
    target.mGoodSpec = Utils.findRequiredViewAsType(source, R.id.good_spec, "field 'mGoodSpec'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPrice'", TextView.class);
    target.mTvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'mTvMinPrice'", TextView.class);
    // Looked up once as a plain View and then cast, so the field and the listener refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'limitClick'");
    target.mIvSub = Utils.castView(view, R.id.iv_sub, "field 'mIvSub'", ImageView.class);
    ivSubView = view;
    // The debouncing listener ignores a further click until the first has been handled, so a fast
    // double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'limitClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mGoodRemark = Utils.findRequiredViewAsType(source, R.id.good_remark, "field 'mGoodRemark'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_limit, "field 'mCarLimit' and method 'limitClick'");
    target.mCarLimit = Utils.castView(view, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    carLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mCarNonselect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonselect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'limitClick'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mCarBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mCarBadge'", TextView.class);
    target.mLlSubAdd = Utils.findRequiredViewAsType(source, R.id.ll_sub_add, "field 'mLlSubAdd'", LinearLayout.class);
    target.mTvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero_inventory, "field 'mTvZero'", TextView.class);
    target.mLlGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'mLlGoodDetail'", LinearLayout.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    // Only a listener is attached here; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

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
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mLlSubAdd = null;
    target.mTvZero = null;
    target.mLlGoodDetail = null;
    target.mTvLimit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which hold the
    // activity.
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    carLimitView.setOnClickListener(null);
    carLimitView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
