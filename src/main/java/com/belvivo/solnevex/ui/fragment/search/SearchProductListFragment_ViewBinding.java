/*
 * Looks up the three views that SearchProductListFragment marks with @BindView inside the given
 * root view and assigns them to its fields. unbind nulls those fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;

public class SearchProductListFragment_ViewBinding implements Unbinder {
  private SearchProductListFragment target;

  @UiThread
  public SearchProductListFragment_ViewBinding(SearchProductListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call finds it null
    // and throws.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.mLlNoAuth = null;
  }
}
