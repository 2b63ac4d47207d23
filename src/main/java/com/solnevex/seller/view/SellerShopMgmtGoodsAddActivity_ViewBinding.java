/*
 * Connects SellerShopMgmtGoodsAddActivity's view fields and click handler to its layout, and
 * unbind releases them. Ten fields are filled by required lookups, which throw when an id is
 * absent or the view has another type. Seven views send clicks through debouncing listeners to the
 * same limitClick: more, back, add_goods, rl_goods_cation, rl_goods_subclass, rl_shop_info_address
 * and supplier_ll. That method can tell them apart only by the view passed in. Each clicked view
 * is kept in its own field so that unbind can detach its listener.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtGoodsAddActivity_ViewBinding implements Unbinder {
  private SellerShopMgmtGoodsAddActivity target;

  private View view1303;

  private View view1089;

  private View view45;

  private View view1560;

  private View view1483;

  private View view70;

  private View view1133;

  @UiThread
  public SellerShopMgmtGoodsAddActivity_ViewBinding(SellerShopMgmtGoodsAddActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsAddActivity_ViewBinding(final SellerShopMgmtGoodsAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click source. It is found once and cast to TextView for
    // mMore, which throws if it has another type, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view1303 = view;
    // Like the listeners below, this ignores a repeat click until it re-enables itself, so a quick
    // double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
    target.goodsNameHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_goods_name_hint, "field 'goodsNameHint'", EditText.class);
    target.goodsClassHint = Utils.findRequiredViewAsType(source, R.id.goods_class, "field 'goodsClassHint'", TextView.class);
    target.subClassHint = Utils.findRequiredViewAsType(source, R.id.sub_class, "field 'subClassHint'", TextView.class);
    target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", TextView.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.supplier_txt, "field 'supplierTxt'", TextView.class);
    target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
    // Six more click-only views follow; none of them is stored on the activity, only in this
    // object for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view1089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'limitClick'");
    view45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_cation, "method 'limitClick'");
    view1560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_subclass, "method 'limitClick'");
    view1483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "method 'limitClick'");
    view70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_ll, "method 'limitClick'");
    view1133 = view;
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
    SellerShopMgmtGoodsAddActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set to null, so the activity must not touch these views after unbind.
    target.mTitle = null;
    target.mMore = null;
    target.swipeTarget = null;
    target.shopInfoPics = null;
    target.goodsNameHint = null;
    target.goodsClassHint = null;
    target.subClassHint = null;
    target.rstrNumberHint = null;
    target.supplierTxt = null;
    target.packPriceHint = null;

    // Each of the seven listeners is detached and its view reference dropped; the order of these
    // pairs does not matter.
    view1303.setOnClickListener(null);
    view1303 = null;
    view1089.setOnClickListener(null);
    view1089 = null;
    view45.setOnClickListener(null);
    view45 = null;
    view1560.setOnClickListener(null);
    view1560 = null;
    view1483.setOnClickListener(null);
    view1483 = null;
    view70.setOnClickListener(null);
    view70 = null;
    view1133.setOnClickListener(null);
    view1133 = null;
  }
}
