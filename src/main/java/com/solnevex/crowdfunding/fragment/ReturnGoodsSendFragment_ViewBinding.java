/*
 * Binds the fragment's expandable list view, found by id in the root view passed to the
 * constructor, and releases it on unbind. The constructor fills the field and unbind clears it,
 * acting as a ButterKnife Unbinder.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class ReturnGoodsSendFragment_ViewBinding implements Unbinder {
  private ReturnGoodsSendFragment target;

  @UiThread
  public ReturnGoodsSendFragment_ViewBinding(ReturnGoodsSendFragment target, View source) {
    this.target = target;

    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'mExpandLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsSendFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandLv = null;
  }
}
