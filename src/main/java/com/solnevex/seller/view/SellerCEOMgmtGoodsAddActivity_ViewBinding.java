/*
 * Connects SellerCEOMgmtGoodsAddActivity to its layout views. The constructor stores eight
 * required views in the activity's fields. It hands clicks on five views to the activity's
 * limitClick through debouncing listeners, passing the clicked view, and one of those five, more,
 * is also stored as mMore. unbind clears the fields and listeners once, and a second call throws
 * IllegalStateException.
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

public class SellerCEOMgmtGoodsAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null means the bindings are already cleared.
   */
  private SellerCEOMgmtGoodsAddActivity target;

  /**
   * The clickable views are kept so unbind can remove each listener it set.
   */
  private View view2131755571;

  private View view2131755239;

  private View view2131755665;

  private View view2131755662;

  private View view2131755670;

  @UiThread
  public SellerCEOMgmtGoodsAddActivity_ViewBinding(SellerCEOMgmtGoodsAddActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOMgmtGoodsAddActivity_ViewBinding(final SellerCEOMgmtGoodsAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is looked up once as a plain View. It is then cast to TextView for mMore, and the same
    // View gets the click listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    // Debouncing drops a click that follows right after one already handled, so a double tap
    // reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These six views are stored only and get no listener here. Each lookup fails at bind time
    // when its id is absent or holds another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
    target.goodsNameHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_goods_name_hint, "field 'goodsNameHint'", EditText.class);
    target.subClassHint = Utils.findRequiredViewAsType(source, R.id.sub_class, "field 'subClassHint'", TextView.class);
    target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", TextView.class);
    target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
    // Back, add_goods, rl_goods_subclass and rl_shop_info_address all call the same limitClick
    // with the clicked view, so each click arrives there identified only by that view.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'limitClick'");
    view2131755665 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCEOMgmtGoodsAddActivity target = this.target;
    // This guard makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard holds even if a later step throws.
    this.target = null;

    // Fields are nulled so the activity keeps no references to views after unbinding.
    target.mTitle = null;
    target.mMore = null;
    target.swipeTarget = null;
    target.shopInfoPics = null;
    target.goodsNameHint = null;
    target.subClassHint = null;
    target.rstrNumberHint = null;
    target.packPriceHint = null;

    // Each listener is removed before the view reference is dropped, so the views stop calling
    // into the activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
  }
}
