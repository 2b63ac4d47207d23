/*
 * Binds the type selection layout's views to an EdTemplateTypeActivity and sends clicks on
 * next-step and back to its limitClick. The constructor looks up every required view by id under
 * the given root; unbind clears the fields and both listeners and throws if it is run a second
 * time.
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

public class EdTemplateTypeActivity_ViewBinding implements Unbinder {
  private EdTemplateTypeActivity target;

  /**
   * Holds the next-step view so unbind can detach its listener.
   */
  private View moreView;

  private View backView;

  @UiThread
  public EdTemplateTypeActivity_ViewBinding(EdTemplateTypeActivity target) {
    // Lookups start at the decor view, covering the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdTemplateTypeActivity_ViewBinding(final EdTemplateTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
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
    // The back view is looked up only to take a click listener; the screen keeps no field for it,
    // so nothing is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debounced like next-step, so both views reach limitClick once per tap.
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
    EdTemplateTypeActivity target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the screen no longer holds its views.
    target.mMore = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mRvType = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
