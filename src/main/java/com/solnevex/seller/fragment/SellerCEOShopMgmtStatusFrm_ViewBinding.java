/*
 * Attaches the tab indicator and ViewPager from the inflated layout to the fragment's fields.
 * Either lookup fails if its view is missing or has the wrong type, and unbind clears both fields.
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

public class SellerCEOShopMgmtStatusFrm_ViewBinding implements Unbinder {
  private SellerCEOShopMgmtStatusFrm target;

  @UiThread
  public SellerCEOShopMgmtStatusFrm_ViewBinding(SellerCEOShopMgmtStatusFrm target, View source) {
    this.target = target;

    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mCotentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCEOShopMgmtStatusFrm target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabShop = null;
    target.mCotentViewPager = null;
  }
}
