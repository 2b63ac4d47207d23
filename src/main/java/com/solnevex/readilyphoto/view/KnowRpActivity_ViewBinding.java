/*
 * Connects a KnowRpActivity to its views. It looks up title, webView and progressBar by id under a
 * root view and assigns them to the activity's fields. It gives back, empty_tv and more_event
 * debouncing click listeners that call limitClick. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLWebView;
import com.solnevex.readilyphoto.R;

public class KnowRpActivity_ViewBinding implements Unbinder {
  private KnowRpActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener later.
   */
  private View view2131755239;

  private View view2131755390;

  private View view2131755481;

  @UiThread
  public KnowRpActivity_ViewBinding(KnowRpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowRpActivity_ViewBinding(final KnowRpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_event, "method 'limitClick'");
    view2131755481 = view;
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
    KnowRpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.progressBar = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755481.setOnClickListener(null);
    view2131755481 = null;
  }
}
