/*
 * Finds the edit screen's views in a root view, stores them in SellerShopInfoEditActivity's
 * fields, and routes taps on back and more to its limitClick. Only those two views get listeners
 * and are kept here, so unbind can detach them after nulling the six activity fields. Calling
 * unbind twice throws.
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

public class SellerShopInfoEditActivity_ViewBinding implements Unbinder {
  private SellerShopInfoEditActivity target;

  private View view2131755239;

  private View view2131755571;

  @UiThread
  public SellerShopInfoEditActivity_ViewBinding(SellerShopInfoEditActivity target) {
    // The window's decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopInfoEditActivity_ViewBinding(final SellerShopInfoEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These four are lookups without listeners; each throws if its id is missing or has another
    // type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    // Both listeners call the same limitClick with the tapped view, which tells back from more by
    // id.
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
    SellerShopInfoEditActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    // Resetting the listeners breaks the link from these views to the activity captured by the
    // listeners.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
