/*
 * Connects a PayTypeFragment to its inflated view. The constructor looks up the RecyclerView field
 * and wires both the close and confirm views to limitClick through debouncing click listeners.
 * unbind removes those listeners and clears the references.
 */
package com.solnevex.luncheon.callback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class PayTypeFragment_ViewBinding implements Unbinder {
  private PayTypeFragment target;

  /**
   * Kept so unbind can detach the close view's listener; the next field does the same for the
   * confirm view.
   */
  private View view2131755405;

  private View view2131755450;

  @UiThread
  public PayTypeFragment_ViewBinding(final PayTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // RecyclerView.
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.pay_type_rv, "field 'mRvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'limitClick'");
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'limitClick'");
    view2131755450 = view;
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
    PayTypeFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPayType = null;

    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
  }
}
