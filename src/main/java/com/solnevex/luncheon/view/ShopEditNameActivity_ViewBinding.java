/*
 * Attaches the views of a ShopEditNameActivity layout to that activity's fields and sends clicks
 * on the "more" and "back" views to its limitClick method. The constructor looks up each view by
 * id inside a source view and fails if a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can remove their listeners, clear every bound field and drop the
 * target.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class ShopEditNameActivity_ViewBinding implements Unbinder {
  private ShopEditNameActivity target;

  /**
   * Kept only so unbind can remove the click listener this binding installed.
   */
  private View moreView;

  private View backView;

  @UiThread
  public ShopEditNameActivity_ViewBinding(ShopEditNameActivity target) {
    // With no source given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditNameActivity_ViewBinding(final ShopEditNameActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mNumLen = Utils.findRequiredViewAsType(source, R.id.edit_num_len, "field 'mNumLen'", TextView.class);
    // This one view is both stored in the mMore field and given a click listener, so it is looked
    // up once and then cast.
    View view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so limitClick
    // is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back view has no field, so only its listener is set and only backView keeps a reference
    // to it.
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
    ShopEditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mNumLen = null;
    target.mMore = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
