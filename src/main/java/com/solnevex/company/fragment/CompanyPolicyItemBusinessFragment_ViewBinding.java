/*
 * Looks up rv_item in the inflated view and assigns it to the fragment's mSwipeTarget, throwing if
 * the view is missing or is not a RecyclerView; unbind clears that field and throws if called a
 * second time.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyPolicyItemBusinessFragment_ViewBinding implements Unbinder {
  private CompanyPolicyItemBusinessFragment target;

  @UiThread
  public CompanyPolicyItemBusinessFragment_ViewBinding(CompanyPolicyItemBusinessFragment target,
      View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPolicyItemBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
  }
}
