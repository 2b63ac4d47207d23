/*
 * Binds the specification-editing screen's twelve views into SellerShopMgmtClassReSpecActivity,
 * looking up each id under a root view and failing on a missing id or wrong type. Back and save
 * get debouncing click listeners that both call limitClick. The spec, name and stock label/input
 * pairs are field bindings only. unbind clears every field, detaches the two listeners and nulls
 * target, so a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtClassReSpecActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SellerShopMgmtClassReSpecActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View backView;
  private View moreView;

  @UiThread
  public SellerShopMgmtClassReSpecActivity_ViewBinding(SellerShopMgmtClassReSpecActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtClassReSpecActivity_ViewBinding(final SellerShopMgmtClassReSpecActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Throws if the id is missing; the description names both the field and the limitClick method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debounced listener forwards a single click to limitClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These field bindings get no listeners, so unbind only needs to null them.
    target.shopMgmtClassSpec = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_spec, "field 'shopMgmtClassSpec'", TextView.class);
    target.shopMgmtClassSpecHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_spec_hint, "field 'shopMgmtClassSpecHint'", EditText.class);
    target.shopInfoName = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shopInfoName'", TextView.class);
    target.shopInfoNameHint = Utils.findRequiredViewAsType(source, R.id.shop_info_name_hint, "field 'shopInfoNameHint'", EditText.class);
    target.shopMgmtClassStock = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_stock, "field 'shopMgmtClassStock'", TextView.class);
    target.shopMgmtClassStockHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_stock_hint, "field 'shopMgmtClassStockHint'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtClassReSpecActivity target = this.target;
    // A repeat unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.shopMgmtClassSpec = null;
    target.shopMgmtClassSpecHint = null;
    target.shopInfoName = null;
    target.shopInfoNameHint = null;
    target.shopMgmtClassStock = null;
    target.shopMgmtClassStockHint = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
