/*
 * Connects ActionTypeDialogFragment to its views: it looks up the grid into mRvType and routes
 * clicks on the close view to limitClick, and unbind undoes both.
 */
package com.solnevex.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class ActionTypeDialogFragment_ViewBinding implements Unbinder {
  private ActionTypeDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View view2131755268;

  @UiThread
  public ActionTypeDialogFragment_ViewBinding(final ActionTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rv_type view of the RecyclerView type.
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionTypeDialogFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;

    // Detaches the listener so the view no longer calls back into the fragment.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
