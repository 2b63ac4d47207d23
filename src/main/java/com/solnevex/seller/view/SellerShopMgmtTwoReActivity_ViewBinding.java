/*
 * Connects SellerShopMgmtTwoReActivity's view fields to views in its layout and routes taps on the
 * back and more views to limitClick. The constructor looks up each required view by id and casts
 * it to its field's type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind works once: it clears target first, so a second call throws, and it nulls
 * every bound field, so the activity must not touch them afterwards.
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

public class SellerShopMgmtTwoReActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SellerShopMgmtTwoReActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131755239;
  /**
   * Kept only so unbind can remove the more view's click listener.
   */
  private View view2131755571;

  @UiThread
  public SellerShopMgmtTwoReActivity_ViewBinding(SellerShopMgmtTwoReActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtTwoReActivity_ViewBinding(final SellerShopMgmtTwoReActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The quoted string names the field in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The back view is both a field and a click target, so it is found untyped first, then cast,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a fast double tap
    // reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shopMgmtClassCationName = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_name, "field 'shopMgmtClassCationName'", TextView.class);
    target.classCationName = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_name_hint, "field 'classCationName'", EditText.class);
    target.shopMgmtClassCationId = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_id, "field 'shopMgmtClassCationId'", TextView.class);
    target.classCationId = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_id_hint, "field 'classCationId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtTwoReActivity target = this.target;
    // A second unbind fails here with a clear message instead of on null fields.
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

    // Removing the listeners drops the references the anonymous listeners hold to target.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
