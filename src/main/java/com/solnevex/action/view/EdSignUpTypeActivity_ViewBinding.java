/*
 * Connects the views of EdSignUpTypeActivity's layout to its fields and routes taps on the more
 * and back views to limitClick. Each view is looked up under the source view, which defaults to
 * the window's decor view. The two click views are kept so unbind can detach their listeners, and
 * unbind clears every field it set.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class EdSignUpTypeActivity_ViewBinding implements Unbinder {
  private EdSignUpTypeActivity target;

  private View moreView;
  private View backView;

  @UiThread
  public EdSignUpTypeActivity_ViewBinding(EdSignUpTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdSignUpTypeActivity_ViewBinding(final EdSignUpTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread has
    // handled the first, so one double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    // The back view has no matching field; it is kept only so its listener can be removed.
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
    EdSignUpTypeActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mRvType = null;
    target.mTvSelect = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
