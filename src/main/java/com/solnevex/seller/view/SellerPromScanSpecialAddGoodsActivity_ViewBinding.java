/*
 * Finds the search screen's list, swipe layout, header, footer and search box in a layout tree and
 * stores them in the activity's fields. It also sends clicks on the back and search views to the
 * activity's limitClick. The two clickable views are kept here so that unbind, which may run only
 * once, can remove their listeners after clearing the fields.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromScanSpecialAddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SellerPromScanSpecialAddGoodsActivity target;

  /**
   * These two views have no fields in the activity; these references exist only so their listeners
   * can be removed.
   */
  private View view2131755240;

  private View view2131755886;

  @UiThread
  public SellerPromScanSpecialAddGoodsActivity_ViewBinding(SellerPromScanSpecialAddGoodsActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromScanSpecialAddGoodsActivity_ViewBinding(final SellerPromScanSpecialAddGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Back and search clicks both go to limitClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131755240 = view;
    // Clicks that come too soon after the previous one are dropped, so one tap on search sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
    view2131755886 = view;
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
    SellerPromScanSpecialAddGoodsActivity target = this.target;
    // A second call throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.etSearch = null;

    // Listeners are removed after the fields are cleared; each one refers to the activity.
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
    view2131755886.setOnClickListener(null);
    view2131755886 = null;
  }
}
