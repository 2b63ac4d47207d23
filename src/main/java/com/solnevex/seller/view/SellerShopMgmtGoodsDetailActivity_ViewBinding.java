/*
 * Looks up the detail activity's views by id into its fields and routes clicks on the back and
 * more views to limitClick. unbind later undoes both. The one-argument constructor uses the
 * window's decor view as the search root.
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

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.seller.R;

public class SellerShopMgmtGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SellerShopMgmtGoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View view2131755239;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View view2131755571;

  @UiThread
  public SellerShopMgmtGoodsDetailActivity_ViewBinding(SellerShopMgmtGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsDetailActivity_ViewBinding(final SellerShopMgmtGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The back view is both a bound field and a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to limitClick.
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", CleanEditText.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerShopMgmtGoodsDetailActivity target = this.target;
    // Unbinding twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.title = null;
    target.editCommentEt = null;
    target.shopInfoPics = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
