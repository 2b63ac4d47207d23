/*
 * Connects CompanyYelPaItemFragment's RecyclerView field to the inflated view and releases it
 * again. The constructor finds the required view by id and assigns it to mSwipeTarget. unbind
 * drops both the target reference and the field, and a second call throws.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyYelPaItemFragment_ViewBinding implements Unbinder {
  private CompanyYelPaItemFragment target;

  @UiThread
  public CompanyYelPaItemFragment_ViewBinding(CompanyYelPaItemFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if the view is not a RecyclerView; the description
    // string is used in that error message.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyYelPaItemFragment target = this.target;
    // Clearing the target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
  }
}
