/*
 * Binds the eleven view fields of SellerShopMgmtGoodsUpActivity to views under a root view and
 * routes taps on seven views to the activity's single limitClick, which receives the tapped view.
 * unbind nulls every field and detaches all seven listeners. The binder can be unbound only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtGoodsUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private SellerShopMgmtGoodsUpActivity target;

  /**
   * Each of the seven view fields below keeps one clickable view so that unbind can clear its
   * listener; they hold no other state.
   */
  private View view2131755571;

  private View view2131755239;

  private View view2131755665;

  private View view2131755824;

  private View view2131755662;

  private View view2131755670;

  private View view2131755614;

  @UiThread
  public SellerShopMgmtGoodsUpActivity_ViewBinding(SellerShopMgmtGoodsUpActivity target) {
    // Without an explicit root, all lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsUpActivity_ViewBinding(final SellerShopMgmtGoodsUpActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click target, so it is found once, with a description
    // naming both uses, and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Required lookups fail at bind time if an id is absent from the layout or the view is not the
    // declared type, so a layout that drops any of these ids breaks the screen when it opens.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
    // goodsNameHint and packPriceHint are bound as EditText inputs; the other hint fields are
    // bound as TextViews.
    target.goodsNameHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_goods_name_hint, "field 'goodsNameHint'", EditText.class);
    target.goodsClassHint = Utils.findRequiredViewAsType(source, R.id.goods_class, "field 'goodsClassHint'", TextView.class);
    target.subClassHint = Utils.findRequiredViewAsType(source, R.id.sub_class, "field 'subClassHint'", TextView.class);
    target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", TextView.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.supplier_txt, "field 'supplierTxt'", TextView.class);
    target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The local view variable is reused for each click target; only the matching field keeps the
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Like every click target here, taps pass through a debouncing listener to limitClick, so the
    // activity must tell the seven sources apart by view id.
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'limitClick'");
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_cation, "method 'limitClick'");
    view2131755824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_subclass, "method 'limitClick'");
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "method 'limitClick'");
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_ll, "method 'limitClick'");
    view2131755614 = view;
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
    SellerShopMgmtGoodsUpActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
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
    target.scrollView = null;

    // Each listener is removed before its reference is dropped, and all seven click targets are
    // handled the same way.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
    view2131755614.setOnClickListener(null);
    view2131755614 = null;
  }
}
