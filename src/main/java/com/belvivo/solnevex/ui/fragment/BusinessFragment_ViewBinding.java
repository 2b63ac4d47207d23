/*
 * Finds top_view under the given root and stores it in BusinessFragment.mTopView; unbind drops the
 * target and nulls that field.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

/**
 * Binds BusinessFragment's title bar, and clears it in unbind().
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    // The lookup throws, naming "field 'mTopView'", when the id is missing; no type is checked
    // because the field is a plain View.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so the check above stops any later unbind.
    this.target = null;

    target.mTopView = null;
  }
}
