/*
 * Connects the special-goods screen's fields and clicks to its layout. Each bound field is looked
 * up by id and cast to its type. The iv_more, back and add_special_goods views get debounced
 * listeners that all forward to limitClick. The views that carry listeners are kept so that unbind
 * can detach them, and unbind may run only once per binding.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromSpecialGoodsActivity_ViewBinding implements Unbinder {
  private SellerPromSpecialGoodsActivity target;

  /**
   * Held only so unbind can remove the click listeners these views carry.
   */
  private View ivMoreView;
  private View backView;
  private View addSpecialGoodsView;

  @UiThread
  public SellerPromSpecialGoodsActivity_ViewBinding(SellerPromSpecialGoodsActivity target) {
    // Binds against the window's decor view, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromSpecialGoodsActivity_ViewBinding(final SellerPromSpecialGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // iv_more serves both as the ivMore field and as a click source, so one lookup covers both and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_special_goods, "method 'limitClick'");
    addSpecialGoodsView = view;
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
    SellerPromSpecialGoodsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners stops these views from calling limitClick on an activity whose bound
    // fields are already null.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    addSpecialGoodsView.setOnClickListener(null);
    addSpecialGoodsView = null;
  }
}
