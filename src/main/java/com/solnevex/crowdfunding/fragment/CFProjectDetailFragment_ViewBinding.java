/*
 * Connects a fragment's web view and its progress bar, found in the view the fragment inflated,
 * and nulls both on unbind. No click is bound, so there is no listener to remove.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.ZLWebView;

/**
 * Binds the web view and its progress bar of cf_project_detail.
 */
public class CFProjectDetailFragment_ViewBinding implements Unbinder {
  private CFProjectDetailFragment target;

  @UiThread
  public CFProjectDetailFragment_ViewBinding(CFProjectDetailFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or bound to another view type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CFProjectDetailFragment target = this.target;
    // unbind works once; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
