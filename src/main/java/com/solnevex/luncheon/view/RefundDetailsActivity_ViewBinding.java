/*
 * Fills the eleven view fields of a RefundDetailsActivity from a root view and sends clicks on
 * back to limitClick; unbind() clears every field and removes the listener. Lookups run in the
 * order written. The first view that is missing or of the wrong type throws, which stops the
 * constructor and leaves the later fields unset. The one-argument form roots the search at the
 * decor view, so the content view must already be in place.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

/**
 * Binds RefundDetailsActivity to luncheon_refund_details; back goes to limitClick.
 */
public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null is how unbind() detects a
   * repeat call.
   */
  private RefundDetailsActivity target;

  /**
   * Kept only so unbind() can detach the listener. Back is a click target here, not a field of the
   * activity.
   */
  private View viewBack;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field, so a failed lookup's exception says which field
    // could not be bound.
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'mTvStateTip'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Looked up by rl_refund_time and checked to be a RelativeLayout; the cast throws if the
    // layout holds another view type under that id.
    target.mLlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'mLlRefundTime'", RelativeLayout.class);
    // Only the click is bound for back, so the view is found without a type check and stored in
    // viewBack rather than in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // DebouncingOnClickListener passes a click to doClick only if its re-enable step has already
    // run on the main thread, so limitClick sees at most one click of a very fast double tap.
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
    RefundDetailsActivity target = this.target;
    // The first unbind() nulled target, so any further call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvState = null;
    target.mTitle = null;
    target.mTvState = null;
    target.mTvStateTip = null;
    target.mTvNum = null;
    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvWay = null;
    target.mTvRefundTime = null;
    target.mTvTime = null;
    target.mLlRefundTime = null;

    // Removing the listener drops its captured reference to the activity, which the back view
    // would otherwise keep alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
