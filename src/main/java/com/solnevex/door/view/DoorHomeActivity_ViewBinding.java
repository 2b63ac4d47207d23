/*
 * Binds the home screen's views into DoorHomeActivity and releases them again. The constructor
 * finds each required view under the source view, casts it and stores it in the activity's fields.
 * It also routes clicks on the more and back views to limitClick through debouncing listeners. The
 * binding keeps those two clickable views in its own fields so that unbind can detach their
 * listeners. unbind may run only once after construction, and a second call throws
 * IllegalStateException.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.ZLWebView;

public class DoorHomeActivity_ViewBinding implements Unbinder {
  private DoorHomeActivity target;

  private View view2131755239;

  private View view2131755667;

  @UiThread
  public DoorHomeActivity_ViewBinding(DoorHomeActivity target) {
    // With no source given, the lookups search the whole window, so the activity's content must
    // already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorHomeActivity_ViewBinding(final DoorHomeActivity target, View source) {
    this.target = target;

    View view;
    // mMore is both a bound field and a click source, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mZlWebview = Utils.findRequiredViewAsType(source, R.id.zl_webview, "field 'mZlWebview'", ZLWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    DoorHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind stop at the check above instead
    // of partly clearing twice.
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mZlWebview = null;
    target.mProgressBar = null;
    target.mLlEmpty = null;
    target.mTvEmpty = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
