/*
 * Connects the policy detail activity to its layout. The constructor looks up each required view,
 * assigns it to the matching activity field and routes the back and confirm buttons to limitClick;
 * unbind undoes all of this.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.ZLWebView;

public class ApexCompanyPolicyDetailActivity_ViewBinding implements Unbinder {
  private ApexCompanyPolicyDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131755239;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view2131755293;

  @UiThread
  public ApexCompanyPolicyDetailActivity_ViewBinding(ApexCompanyPolicyDetailActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApexCompanyPolicyDetailActivity_ViewBinding(final ApexCompanyPolicyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or has another type. A layout mismatch therefore fails at bind time, not later on
    // use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'mTvTheme'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's re-enable
    // is posted back, so a fast double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755293 = view;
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
    ApexCompanyPolicyDetailActivity target = this.target;
    // A second unbind throws. target is nulled first to mark the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvDepartment = null;
    target.mTvTheme = null;
    target.mWebView = null;
    target.mRvContent = null;

    // Removing the listeners stops these views from calling into an activity that has been
    // unbound.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
  }
}
