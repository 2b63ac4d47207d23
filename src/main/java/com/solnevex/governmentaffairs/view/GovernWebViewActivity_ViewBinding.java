/*
 * Binds the web view and progress bar of GovernWebViewActivity and routes clicks on back and
 * empty_tv to its limitClick through ButterKnife's debouncing listener. The one-argument
 * constructor searches the window's decor view, so setContentView must already have run. unbind
 * clears both fields, detaches both listeners and throws if called again.
 */
package com.solnevex.governmentaffairs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.governmentaffairs.R;
import com.solnevex.library.widget.ZLWebView;

public class GovernWebViewActivity_ViewBinding implements Unbinder {
  private GovernWebViewActivity target;

  private View backView;

  private View emptyTvView;

  @UiThread
  public GovernWebViewActivity_ViewBinding(GovernWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernWebViewActivity_ViewBinding(final GovernWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // back and empty_tv get no field on the activity; only the view is kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
    emptyTvView = view;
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
    GovernWebViewActivity target = this.target;
    // target being null means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    emptyTvView.setOnClickListener(null);
    emptyTvView = null;
  }
}
