/*
 * Connects SellerCEOMgmtActivity to its views. The two tab rows and the two labels are stored in
 * the activity's fields. The tab rows, the back view and the search view get debounced click
 * listeners that all forward to limitClick, which tells them apart by view id. Each clickable view
 * is kept in a field so that unbind can remove its listener, and unbind clears the activity's four
 * view fields and may run only once.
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

public class SellerCEOMgmtActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SellerCEOMgmtActivity target;

  private View view2131755950;

  private View view2131755951;

  private View view2131755597;

  private View view2131755595;

  @UiThread
  public SellerCEOMgmtActivity_ViewBinding(SellerCEOMgmtActivity target) {
    // Uses the decor view as the root. Every lookup is required, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOMgmtActivity_ViewBinding(final SellerCEOMgmtActivity target, View source) {
    this.target = target;

    View view;
    // Each tab row is both a field and a click target, so a single lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    // The back and search views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.shop_back, "method 'limitClick'");
    view2131755950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search, "method 'limitClick'");
    view2131755951 = view;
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
    SellerCEOMgmtActivity target = this.target;
    // A second unbind throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;

    // Removing each listener releases the anonymous class that captured the activity.
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755950.setOnClickListener(null);
    view2131755950 = null;
    view2131755951.setOnClickListener(null);
    view2131755951 = null;
  }
}
