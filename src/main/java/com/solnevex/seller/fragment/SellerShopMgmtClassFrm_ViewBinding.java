/*
 * Connects SellerShopMgmtClassFrm's annotated fields and its limitClick handler to views in the
 * inflated layout, and undoes the connection in unbind. The constructor looks up each required
 * view by id in source, and ButterKnife reports the quoted field or method name if a view is
 * missing or has the wrong type.
 */
package com.solnevex.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerShopMgmtClassFrm_ViewBinding implements Unbinder {
  private SellerShopMgmtClassFrm target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewShopMgmtClassAddLarge;

  @UiThread
  public SellerShopMgmtClassFrm_ViewBinding(final SellerShopMgmtClassFrm target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.shop_mgmt_class_add_large, "method 'limitClick'");
    viewShopMgmtClassAddLarge = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before they reach
    // limitClick.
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
    SellerShopMgmtClassFrm target = this.target;
    // Unbinding works once only, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    viewShopMgmtClassAddLarge.setOnClickListener(null);
    viewShopMgmtClassAddLarge = null;
  }
}
