/*
 * Wires the advertising detail screen's views into an AdvertisingDetailActivity and routes clicks
 * on six of them to its limitClick. The constructor looks up each id under a source view and
 * assigns the typed view to the matching activity field. For each clickable view it installs a
 * debouncing listener that forwards to limitClick, and keeps the view in a field of this binding.
 * unbind reverses this: it clears the activity's view fields, then detaches and drops each stored
 * listener view, and it may run only once per binding.
 */
package com.solnevex.shareres.view.advertising;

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
import com.solnevex.library.widget.FooterView;
import com.solnevex.shareres.R;

public class AdvertisingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private AdvertisingDetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; each View field below does the
   * same for its own clickable view.
   */
  private View view2131755314;

  private View view2131755371;

  private View view2131755219;

  private View view2131755389;

  private View view2131755386;

  private View view2131755363;

  @UiThread
  public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingDetailActivity_ViewBinding(final AdvertisingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field in its message, when
    // the id is absent under source or the view has another type. A layout missing any of these
    // ids therefore fails at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'limitClick'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view2131755219 = view;
    // The debouncing listener drops a repeat click delivered before it re-enables itself on the
    // main thread, so a double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'mTvCycle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mLlTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'mLlTel'", LinearLayout.class);
    target.mRvAdv = Utils.findRequiredViewAsType(source, R.id.rv_adv, "field 'mRvAdv'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mTvBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The back and order views are click targets only, with no activity field, so they are kept
    // solely in this binding's View fields for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'limitClick'");
    view2131755389 = view;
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
    AdvertisingDetailActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvArea = null;
    target.mTvSize = null;
    target.mTvCycle = null;
    target.mTvPrice = null;
    target.mTvFee = null;
    target.mTvTel = null;
    target.mTvUsername = null;
    target.mLlTel = null;
    target.mRvAdv = null;
    target.mTvTotal = null;
    target.mTvConfirm = null;
    target.mTvBadge = null;
    target.mTvMore = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
  }
}
