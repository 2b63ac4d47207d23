/*
 * Attaches views from the inflated layout to the fragment's fields and sends clicks on the add
 * button through a debouncing listener to limitClick. unbind reverses all of this.
 */
package com.solnevex.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOShopMgmtClassFrm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private SellerCEOShopMgmtClassFrm target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View shopMgmtClassAddLargeView;

  @UiThread
  public SellerCEOShopMgmtClassFrm_ViewBinding(final SellerCEOShopMgmtClassFrm target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    View view = Utils.findRequiredView(source, R.id.shop_mgmt_class_add_large, "field 'shopMgmtClassAddLarge' and method 'limitClick'");
    target.shopMgmtClassAddLarge = Utils.castView(view, R.id.shop_mgmt_class_add_large, "field 'shopMgmtClassAddLarge'", Button.class);
    shopMgmtClassAddLargeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach limitClick.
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
    SellerCEOShopMgmtClassFrm target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.shopMgmtClassAddLarge = null;

    // Detaches the listener so the button no longer refers to the fragment.
    shopMgmtClassAddLargeView.setOnClickListener(null);
    shopMgmtClassAddLargeView = null;
  }
}
