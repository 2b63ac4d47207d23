/*
 * Fills TemplatePreviewActivity's view fields from a source view and routes clicks on three of
 * them to the activity's limitClick. unbind later undoes both steps. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.ZLWebView;

public class TemplatePreviewActivity_ViewBinding implements Unbinder {
  private TemplatePreviewActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View view2131755412;
  private View view2131755284;
  private View view2131755352;

  @UiThread
  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target) {
    // Lookups start at the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplatePreviewActivity_ViewBinding(final TemplatePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field, so a missing or mistyped view fails with a message that
    // points to it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // The view is fetched once, and that same instance is cast into mBack and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    // ButterKnife's debouncing listener forwards through doClick, so a burst of taps reaches
    // limitClick once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used, "field 'mTvUsed' and method 'limitClick'");
    target.mTvUsed = Utils.castView(view, R.id.tv_used, "field 'mTvUsed'", TextView.class);
    view2131755352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The web view is bound last, after all listeners are set.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.template_preview, "field 'mWebView'", ZLWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatePreviewActivity target = this.target;
    // Target is nulled on the next line, so any second call ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.mTvUsed = null;
    target.mWebView = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755352.setOnClickListener(null);
    view2131755352 = null;
  }
}
