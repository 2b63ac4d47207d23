/*
 * Connects SellerSetFullSalesEdActivity's view fields, including the two amount inputs, to views
 * found under a root view. It routes clicks on the back and more views to the activity's
 * limitClick. The two clickable views are also kept in fields so that unbind can detach their
 * listeners. Unbind nulls every bound field and may run only once per binding.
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

public class SellerSetFullSalesEdActivity_ViewBinding implements Unbinder {
  private SellerSetFullSalesEdActivity target;

  /**
   * Back view and, below, more view, held only so unbind can remove their click listeners.
   */
  private View view2131755239;

  private View view2131755571;

  @UiThread
  public SellerSetFullSalesEdActivity_ViewBinding(SellerSetFullSalesEdActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerSetFullSalesEdActivity_ViewBinding(final SellerSetFullSalesEdActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131755239 = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Threshold and reduction inputs, which the activity's input filters and save checks read.
    target.spendingFullPrice = Utils.findRequiredViewAsType(source, R.id.spending_full_price, "field 'spendingFullPrice'", EditText.class);
    target.reducePrice = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'reducePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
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
    SellerSetFullSalesEdActivity target = this.target;
    // Target is cleared before the fields, so a second call fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.spendingFullPrice = null;
    target.reducePrice = null;
    target.mMore = null;

    // Removing the listeners drops their references to the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
