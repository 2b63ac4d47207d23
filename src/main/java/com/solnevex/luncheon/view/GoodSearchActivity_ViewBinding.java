/*
 * Wires a GoodSearchActivity's layout to its fields and click handling through ButterKnife. The
 * constructor looks up each required view by id, casts it into the activity's field, and sends
 * clicks on five views to the activity's limitClick. The views that carry listeners are also kept
 * in this object's own fields so unbind can detach those listeners later. unbind clears the
 * activity's fields and the listeners, and it can run only once per binding, because a second call
 * throws.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;

public class GoodSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GoodSearchActivity target;

  /**
   * This field and the four view fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View carLimitView;

  private View ivShopCarView;

  private View backIvView;

  private View tvSearchView;

  private View carRlView;

  @UiThread
  public GoodSearchActivity_ViewBinding(GoodSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSearchActivity_ViewBinding(final GoodSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type. The quoted text
    // names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // car_limit is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.car_limit, "field 'mCarLimit' and method 'limitClick'");
    target.mCarLimit = Utils.castView(view, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    carLimitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a rapid double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same limitClick, which must tell the views apart by id.
        target.limitClick(p0);
      }
    });
    target.mCarNonSelect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonSelect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'limitClick'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCarBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mCarBadge'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mShopSearchRl = Utils.findRequiredViewAsType(source, R.id.shop_search_rl, "field 'mShopSearchRl'", RelativeLayout.class);
    // back_iv, tv_search and car_rl have no field. They are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_rl, "method 'limitClick'");
    carRlView = view;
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
    // target is read into a local and then nulled before the fields are cleared, so a second call
    // fails fast with IllegalStateException.
    GoodSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mEtSearch = null;
    target.mCarLimit = null;
    target.mCarNonSelect = null;
    target.mTvAmount = null;
    target.mTvDeliveryFee = null;
    target.mAmountContainer = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mShopSearchRl = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path from
    // these views back to the activity.
    carLimitView.setOnClickListener(null);
    carLimitView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    carRlView.setOnClickListener(null);
    carRlView = null;
  }
}
