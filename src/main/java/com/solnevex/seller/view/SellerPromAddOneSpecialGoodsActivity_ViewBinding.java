/*
 * Connects SellerPromAddOneSpecialGoodsActivity's annotated fields to the views in its layout and
 * sends clicks on the back and iv_more views to its limitClick. Binding happens in the
 * constructor, and unbind reverses it once by clearing the fields and both click listeners.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromAddOneSpecialGoodsActivity_ViewBinding implements Unbinder {
  private SellerPromAddOneSpecialGoodsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the iv_more view.
   */
  private View view2131755266;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View view2131755239;

  @UiThread
  public SellerPromAddOneSpecialGoodsActivity_ViewBinding(SellerPromAddOneSpecialGoodsActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromAddOneSpecialGoodsActivity_ViewBinding(final SellerPromAddOneSpecialGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so no field is left null.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755266 = view;
    // The debouncing listener filters rapid repeated clicks before calling limitClick, which
    // chooses what to do from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addSpecialGoods = Utils.findRequiredViewAsType(source, R.id.add_special_goods, "field 'addSpecialGoods'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerPromAddOneSpecialGoodsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.addSpecialGoods = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
