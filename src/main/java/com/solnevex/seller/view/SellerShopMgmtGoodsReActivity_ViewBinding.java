/*
 * Looks up the goods-re activity's views by id into its fields and routes clicks on the back, more
 * and add_goods views to limitClick. unbind clears the fields and the listeners, and a second call
 * throws. The one-argument constructor searches from the window's decor view.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtGoodsReActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SellerShopMgmtGoodsReActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View view2131755239;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View view2131755571;

  /**
   * Kept only so unbind can remove the click listener attached to the add_goods view.
   */
  private View view2131755665;

  @UiThread
  public SellerShopMgmtGoodsReActivity_ViewBinding(SellerShopMgmtGoodsReActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsReActivity_ViewBinding(final SellerShopMgmtGoodsReActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755239 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
    // add_goods is bound only as a click source and stored in no field of the activity.
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'limitClick'");
    view2131755665 = view;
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
    SellerShopMgmtGoodsReActivity target = this.target;
    // Unbinding twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.swipeTarget = null;
    target.shopInfoPics = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
  }
}
