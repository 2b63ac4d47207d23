/*
 * Connects the views of the flow editing layout to the fields of an EdTemplateFlowActivity and
 * routes clicks on the back and next-step views to its limitClick. The constructor looks up each
 * view by id under the given root and assigns it, and unbind undoes this by clearing the fields
 * and both click listeners. Because every lookup is required, the binding can only be built after
 * the layout has been set on the screen.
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

public class EdTemplateFlowActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private EdTemplateFlowActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View backView;

  private View moreView;

  @UiThread
  public EdTemplateFlowActivity_ViewBinding(EdTemplateFlowActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdTemplateFlowActivity_ViewBinding(final EdTemplateFlowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run limitClick twice.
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
    EdTemplateFlowActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    // Removing the listeners stops late clicks from reaching limitClick on a screen whose fields
    // are now null.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
