/*
 * Looks up the tab strip and ViewPager for SellerShopMgmtStatusFrm by id and assigns them to its
 * fields, failing if either view is missing or has the wrong type. unbind clears both fields.
 */
package com.solnevex.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.R;

public class SellerShopMgmtStatusFrm_ViewBinding implements Unbinder {
  private SellerShopMgmtStatusFrm target;

  @UiThread
  public SellerShopMgmtStatusFrm_ViewBinding(SellerShopMgmtStatusFrm target, View source) {
    this.target = target;

    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mCotentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtStatusFrm target = this.target;
    // Unbinding works once only, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabShop = null;
    target.mCotentViewPager = null;
  }
}
