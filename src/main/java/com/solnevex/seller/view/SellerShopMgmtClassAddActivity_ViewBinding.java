/*
 * Binds the category add/edit screen's views into SellerShopMgmtClassAddActivity's fields. It
 * looks up each id under the given root and fails if an id is missing or has the wrong view type.
 * Only the back and save views get click listeners, both debouncing and both calling limitClick,
 * which tells them apart by id. Those two views are kept here so unbind can detach their listeners
 * after clearing every field it set; unbind works once and throws if repeated.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerShopMgmtClassAddActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared.
   */
  private SellerShopMgmtClassAddActivity target;

  private View backView;
  private View moreView;

  @UiThread
  public SellerShopMgmtClassAddActivity_ViewBinding(SellerShopMgmtClassAddActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtClassAddActivity_ViewBinding(final SellerShopMgmtClassAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // This view has both a field and a click binding, so the same instance is assigned to the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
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
    target.shopMgmtClassCationNameHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_name_hint, "field 'shopMgmtClassCationNameHint'", EditText.class);
    target.shopMgmtClassCationIdHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_cation_id_hint, "field 'shopMgmtClassCationIdHint'", EditText.class);
    // The grid under shop_info_pics is stored in the activity's swipeTarget field, which
    // initAddPics configures.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtClassAddActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.shopMgmtClassCationNameHint = null;
    target.shopMgmtClassCationIdHint = null;
    target.swipeTarget = null;

    // Detaches the listeners so later clicks cannot reach the released activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
