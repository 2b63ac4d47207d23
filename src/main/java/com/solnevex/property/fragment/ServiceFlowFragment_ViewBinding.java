/*
 * Binds the web view and progress bar of a ServiceFlowFragment, and releases both on unbind.
 */
package com.solnevex.property.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLWebView;
import com.solnevex.property.R;

public class ServiceFlowFragment_ViewBinding implements Unbinder {
  private ServiceFlowFragment target;

  @UiThread
  public ServiceFlowFragment_ViewBinding(ServiceFlowFragment target, View source) {
    this.target = target;

    // The lookup throws if R.id.webView is missing or is not a ZLWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFlowFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
