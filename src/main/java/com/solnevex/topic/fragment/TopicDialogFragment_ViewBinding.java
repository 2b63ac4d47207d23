/*
 * Connects TopicDialogFragment's grid field to the rv_type view in the inflated layout and clears
 * it again on unbind.
 */
package com.solnevex.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.topic.R;

public class TopicDialogFragment_ViewBinding implements Unbinder {
  private TopicDialogFragment target;

  @UiThread
  public TopicDialogFragment_ViewBinding(TopicDialogFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDialogFragment target = this.target;
    // A second unbind throws because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;
  }
}
