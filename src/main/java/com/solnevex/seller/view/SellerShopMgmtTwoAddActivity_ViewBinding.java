/*
 * Binds SellerShopMgmtTwoAddActivity's title bar and form fields to views found under a root view,
 * and routes clicks on the back view and the more view to limitClick. more is both a field and the
 * save trigger. unbind clears all ten fields and both listeners, and throws if it is called a
 * second time.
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

public class SellerShopMgmtTwoAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private SellerShopMgmtTwoAddActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131755239;

  /**
   * Keeps the more view, the save trigger, so unbind can remove its click listener.
   */
  private View view2131755571;

  @UiThread
  public SellerShopMgmtTwoAddActivity_ViewBinding(SellerShopMgmtTwoAddActivity target) {
    // Uses the window's decor view as the root, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtTwoAddActivity_ViewBinding(final SellerShopMgmtTwoAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing or has
    // another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // One lookup gives both the more field and the view whose click calls limitClick, which starts
    // addGoodsSmallType.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap on Save from
    // reaching limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each name field is bound as a label TextView plus the EditText the user types into, and the
    // serial number is bound the same way. addGoodsSmallType reads only the two EditTexts.
    target.shopMgmtClassCationName = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_name, "field 'shopMgmtClassCationName'", TextView.class);
    target.classCationName = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_name_hint, "field 'classCationName'", EditText.class);
    target.shopMgmtClassCationId = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_id, "field 'shopMgmtClassCationId'", TextView.class);
    target.classCationId = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_id_hint, "field 'classCationId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtTwoAddActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.shopMgmtClassCationName = null;
    target.classCationName = null;
    target.shopMgmtClassCationId = null;
    target.classCationId = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
