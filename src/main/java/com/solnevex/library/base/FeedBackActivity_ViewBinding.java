/*
 * ButterKnife Unbinder for FeedBackActivity: the constructor finds required views by id under a
 * source view, stores them in the activity's fields, and routes clicks on the more icon, the empty
 * text and the back view to target.limitClick. unbind clears those fields and listeners, and may
 * run only once.
 */
package com.solnevex.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the back view has no
   * activity field.
   */
  private View ivMoreView;

  private View emptyTvView;

  private View backView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has a different
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // Clicks on this view go to the activity's limitClick, which also disables the view for a
    // while.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    view = Utils.findRequiredView(source, R.id.empty_tv, "field 'mEmptyTv' and method 'limitClick'");
    target.mEmptyTv = Utils.castView(view, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    emptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Back is bound only for its click; no field holds it.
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
    FeedBackActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mWebView = null;
    target.mEmptyTv = null;
    target.mLlNoContent = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    emptyTvView.setOnClickListener(null);
    emptyTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
