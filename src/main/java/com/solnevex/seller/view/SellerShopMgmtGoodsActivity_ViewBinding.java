/*
 * Connects SellerShopMgmtGoodsActivity's annotated fields and click handler to views from its
 * layout, and unbind undoes the connection. Every field lookup is required: a missing id or a
 * wrong view type throws, and the message names the field. The back and add buttons both route to
 * limitClick, which tells them apart by view id.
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

public class SellerShopMgmtGoodsActivity_ViewBinding implements Unbinder {
  private SellerShopMgmtGoodsActivity target;

  /**
   * Kept so that unbind can remove the listener from the back view.
   */
  private View view1089;

  /**
   * Kept so that unbind can remove the listener from the add view.
   */
  private View view725;

  @UiThread
  public SellerShopMgmtGoodsActivity_ViewBinding(SellerShopMgmtGoodsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsActivity_ViewBinding(final SellerShopMgmtGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view1089 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_mgmt_class_add_large, "method 'limitClick'");
    view725 = view;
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
    SellerShopMgmtGoodsActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so that this check keeps
    // holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view1089.setOnClickListener(null);
    view1089 = null;
    view725.setOnClickListener(null);
    view725 = null;
  }
}
