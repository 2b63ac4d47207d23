/*
 * Binds CEOInvitationActivity to its layout with Butter Knife. The title, share icon, web view and
 * progress bar go into the activity's fields, and debounced clicks on the share icon, back and
 * retry views all go to limitClick. References to those three clicked views are kept so unbind can
 * detach their listeners after clearing the activity's fields. unbind throws IllegalStateException
 * on a second call.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLWebView;
import com.solnevex.luncheon.R;

public class CEOInvitationActivity_ViewBinding implements Unbinder {
  private CEOInvitationActivity target;

  /**
   * Back and empty_tv are bound for clicks only and get no activity field, so these references are
   * the only handles unbind has for them. The iv_more reference is kept alongside its field
   * because the field is nulled before listeners are cleared.
   */
  private View view2131755245;

  private View view2131755278;

  private View view2131755484;

  @UiThread
  public CEOInvitationActivity_ViewBinding(CEOInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOInvitationActivity_ViewBinding(final CEOInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more is looked up once and serves both as mIvMore and as a click source. The same view
    // instance therefore shows the share image set in initData and triggers sharing.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The activity's load and teardown code dereferences these two fields, so a missing id throws
    // here instead of failing later with a null field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
    view2131755484 = view;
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
    // The target is copied and then nulled first, so a repeated call reaches the throw instead of
    // clearing fields on an already unbound activity.
    CEOInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mWebView = null;
    target.progressBar = null;

    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
  }
}
