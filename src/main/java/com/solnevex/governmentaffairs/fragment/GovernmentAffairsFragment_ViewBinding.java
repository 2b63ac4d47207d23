/*
 * Binds the fragment's empty-state layout and list from the inflated view into its fields. There
 * is no decor-view constructor, so the caller must pass the fragment's own view. unbind clears
 * both fields and may run only once.
 */
package com.solnevex.governmentaffairs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.governmentaffairs.R;

public class GovernmentAffairsFragment_ViewBinding implements Unbinder {
  private GovernmentAffairsFragment target;

  @UiThread
  public GovernmentAffairsFragment_ViewBinding(GovernmentAffairsFragment target, View source) {
    this.target = target;

    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentAffairsFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNoContent = null;
    target.mSwipeTarget = null;
  }
}
