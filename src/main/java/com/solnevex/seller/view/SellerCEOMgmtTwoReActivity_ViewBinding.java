/*
 * Connects SellerCEOMgmtTwoReActivity's annotated fields to the matching views in its layout and
 * routes taps on back and more into the activity's limitClick. All lookups happen in the
 * constructor against one root view; a missing id or a wrong view class throws immediately instead
 * of leaving a null field. The binding keeps the target and the two clickable views until unbind
 * clears them. unbind runs once per binding and detaches the listeners so the views no longer
 * reach the activity.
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

public class SellerCEOMgmtTwoReActivity_ViewBinding implements Unbinder {
  private SellerCEOMgmtTwoReActivity target;

  /**
   * Stored so that unbind can detach the listener set on this view.
   */
  private View backView;
  private View moreView;

  @UiThread
  public SellerCEOMgmtTwoReActivity_ViewBinding(SellerCEOMgmtTwoReActivity target) {
    // Passing the decor view lets the lookups search the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOMgmtTwoReActivity_ViewBinding(final SellerCEOMgmtTwoReActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a repeat click that comes before the earlier one is
    // released, so a fast double tap runs limitClick once.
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
    // The other views are bound for field access only and get no listener.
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
    SellerCEOMgmtTwoReActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, which makes any later unbind call hit the
    // check above.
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

    // Listeners are removed before the view references are dropped; once the references are null
    // they could no longer be reached.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
