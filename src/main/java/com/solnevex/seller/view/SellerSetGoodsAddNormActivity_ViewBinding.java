/*
 * Connects SellerSetGoodsAddNormActivity to its layout. It finds the title, the save view and the
 * three input fields in a root view and assigns them to the activity's fields. It also attaches
 * debounced click listeners on the save and back views, which forward the click to the activity's
 * limitClick. unbind reverses this. It must be called at most once, since a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerSetGoodsAddNormActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so it also shows whether bindings are still active.
   */
  private SellerSetGoodsAddNormActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View moreView;
  private View backView;

  @UiThread
  public SellerSetGoodsAddNormActivity_ViewBinding(SellerSetGoodsAddNormActivity target) {
    // With no view given, the lookup starts at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerSetGoodsAddNormActivity_ViewBinding(final SellerSetGoodsAddNormActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The save view is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debounced listener ignores a second tap that arrives while the first click is still
    // being handled, so save is not posted twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.specHint = Utils.findRequiredViewAsType(source, R.id.spec_hint, "field 'specHint'", EditText.class);
    target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
    target.stockHint = Utils.findRequiredViewAsType(source, R.id.stock_hint, "field 'stockHint'", EditText.class);
    // Back is only a click target and is not kept in an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    SellerSetGoodsAddNormActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.specHint = null;
    target.packPriceHint = null;
    target.stockHint = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
