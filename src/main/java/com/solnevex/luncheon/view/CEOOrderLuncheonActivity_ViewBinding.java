/*
 * Connects a CEOOrderLuncheonActivity to the views under a given root. The constructor looks up
 * each required view, stores it in the activity's fields, and sends clicks on five views to the
 * activity's single limitClick handler. unbind reverses all of it. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content must already be set. The
 * five clickable views are also kept in this object's own fields, because unbind must detach their
 * listeners after the activity's fields are cleared, and a binding can be unbound only once.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.widget.NoticeView;

public class CEOOrderLuncheonActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CEOOrderLuncheonActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four other
   * View fields below.
   */
  private View view2131755278;

  private View view2131755749;

  private View view2131755755;

  private View view2131755245;

  private View view2131755637;

  @UiThread
  public CEOOrderLuncheonActivity_ViewBinding(CEOOrderLuncheonActivity target) {
    // The decor view holds the whole window's hierarchy, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOOrderLuncheonActivity_ViewBinding(final CEOOrderLuncheonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_more is absent from source, and the description string names
    // the field and method in the error. A layout missing any of these ids therefore stops binding
    // at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755278 = view;
    // The DebouncingOnClickListener ignores a click that follows another almost at once, so rapid
    // taps do not run limitClick twice. Every listener passes the tapped view, so limitClick can
    // tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails if, for example, title is not
    // a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_limit, "field 'mCarLimit' and method 'limitClick'");
    target.mCarLimit = Utils.castView(view, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mCarNonSelect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonSelect'", TextView.class);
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
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'mStickHeader'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_view, "field 'mNoticeView' and method 'limitClick'");
    target.mNoticeView = Utils.castView(view, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back only needs a click listener, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    CEOOrderLuncheonActivity target = this.target;
    // Reading and clearing target first makes a repeated call throw instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMore = null;
    target.mTitle = null;
    target.mRootView = null;
    target.mCarLimit = null;
    target.mTvAmount = null;
    target.mTvDeliveryFee = null;
    target.mCarNonSelect = null;
    target.mAmountContainer = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mRvType = null;
    target.mRvContent = null;
    target.mTvHeader = null;
    target.mStickHeader = null;
    target.mNoticeView = null;

    // Listeners are removed because each captures the activity and would otherwise still call
    // limitClick after unbinding.
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
