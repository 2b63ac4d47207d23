/*
 * Binds the shop-management screen's views into SellerShopMgmtActivity and routes four clickable
 * views to one handler. The constructor looks up each id under a root view, which is the window's
 * decor view by default. It assigns the two tab layouts and the status and class text views into
 * the activity's fields. It then attaches debouncing click listeners that all call limitClick, so
 * that method must tell the views apart by id. The four clickable views are also kept here so
 * unbind can detach their listeners; unbind works once and throws if called again.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private SellerShopMgmtActivity target;

  /**
   * Kept only so unbind can remove the listener; the back and search views have no activity field,
   * so these fields are their only references.
   */
  private View tabLeftRadiusLinView;
  private View tabRightRadiusLinView;
  private View shopBackView;
  private View shopSearchView;

  @UiThread
  public SellerShopMgmtActivity_ViewBinding(SellerShopMgmtActivity target) {
    // Uses the decor view as the lookup root, so every bound id must already be in the window
    // content when this runs, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtActivity_ViewBinding(final SellerShopMgmtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    tabLeftRadiusLinView = view;
    // A debouncing listener drops a rapid repeat click before it reaches limitClick, so one tap
    // gives one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    tabRightRadiusLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    // This is only a click binding, with no field, so the activity never receives a reference to
    // this view.
    view = Utils.findRequiredView(source, R.id.shop_back, "method 'limitClick'");
    shopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search, "method 'limitClick'");
    shopSearchView = view;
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
    SellerShopMgmtActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so any repeat call lands on
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;

    // Clearing the listeners stops the views from calling into the released activity after unbind.
    tabLeftRadiusLinView.setOnClickListener(null);
    tabLeftRadiusLinView = null;
    tabRightRadiusLinView.setOnClickListener(null);
    tabRightRadiusLinView = null;
    shopBackView.setOnClickListener(null);
    shopBackView = null;
    shopSearchView.setOnClickListener(null);
    shopSearchView = null;
  }
}
