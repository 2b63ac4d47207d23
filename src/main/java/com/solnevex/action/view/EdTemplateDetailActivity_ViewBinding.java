/*
 * Connects EdTemplateDetailActivity's views to its fields and sends taps on back and more to
 * limitClick through debouncing listeners. Views are looked up under the given source view, which
 * is the window's decor view by default. unbind nulls every bound field, removes both click
 * listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.solnevex.action.view;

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

import com.solnevex.action.R;

public class EdTemplateDetailActivity_ViewBinding implements Unbinder {
  private EdTemplateDetailActivity target;

  private View backView;
  private View moreView;

  @UiThread
  public EdTemplateDetailActivity_ViewBinding(EdTemplateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdTemplateDetailActivity_ViewBinding(final EdTemplateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target, so it is found once, cast for the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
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
    EdTemplateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    // The listeners are removed so these views stop referring to the cleared target.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
