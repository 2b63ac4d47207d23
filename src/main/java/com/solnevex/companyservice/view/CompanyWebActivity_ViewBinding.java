/*
 * Connects CompanyWebActivity's views and click handlers by view id, using Butterknife helpers.
 * The constructor stores the activity, fills its title, web view, progress bar and more-icon
 * fields, and wires the more icon, back and confirm views to the activity's limitClick. Each
 * listener view is kept in a field so that unbind can later detach it. unbind clears the activity
 * fields and the listeners, and may run only once per binding.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;
import com.solnevex.library.widget.ZLWebView;

public class CompanyWebActivity_ViewBinding implements Unbinder {
  private CompanyWebActivity target;

  private View mIvMoreView;

  private View backView;

  private View comfirmView;

  @UiThread
  public CompanyWebActivity_ViewBinding(CompanyWebActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWebActivity_ViewBinding(final CompanyWebActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source or the view is not of the given
    // type; the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // Kept so unbind can remove this listener later.
    mIvMoreView = view;
    // The listener is debounced, so rapid repeat taps do not each reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "method 'limitClick'");
    comfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CompanyWebActivity target = this.target;
    // A second unbind call ends here with an exception rather than failing on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.progressBar = null;
    target.mIvMore = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    comfirmView.setOnClickListener(null);
    comfirmView = null;
  }
}
