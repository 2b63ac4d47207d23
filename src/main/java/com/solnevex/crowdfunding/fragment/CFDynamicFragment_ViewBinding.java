/*
 * Binds CFDynamicFragment's views: the constructor looks up cf_dynamic_rv, no_content_view and
 * empty_tv in source and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class CFDynamicFragment_ViewBinding implements Unbinder {
  private CFDynamicFragment target;

  @UiThread
  public CFDynamicFragment_ViewBinding(CFDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, naming the field in
    // its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CFDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;
  }
}
