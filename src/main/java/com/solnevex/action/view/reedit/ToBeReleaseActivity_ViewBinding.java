/*
 * Binds ToBeReleaseActivity's title, back icon, more button and web view from the source view. The
 * more view and a back view get debouncing click listeners that forward to limitClick. The back
 * view is bound for clicks only, with no field of its own. unbind clears the fields and both
 * listeners, and it throws if it is called after the bindings were already cleared.
 */
package com.solnevex.action.view.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.ZLWebView;

public class ToBeReleaseActivity_ViewBinding implements Unbinder {
  private ToBeReleaseActivity target;

  /**
   * Both views are held only so unbind can remove their listeners.
   */
  private View moreView;
  private View backView;

  @UiThread
  public ToBeReleaseActivity_ViewBinding(ToBeReleaseActivity target) {
    // The decor view is the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToBeReleaseActivity_ViewBinding(final ToBeReleaseActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    View view;
    // The view found for the more id becomes the mMore field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tobe_preview, "field 'mWebView'", ZLWebView.class);
    // The back view is bound only for its click, so the failure message names just the method.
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
    // The target is nulled before anything else, which makes a second unbind fail the check above.
    ToBeReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mMore = null;
    target.mWebView = null;

    // Detaching both listeners drops their references to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
