/*
 * Binds the views of an order-detail screen. The constructor looks up each required view by
 * resource id under a root view and assigns it to a field on the activity. Six clickable views
 * also get a debounced click listener that forwards to the activity's limitClick, and they are
 * kept in this object's own fields so unbind can detach those listeners later. unbind may be
 * called at most once after binding; it nulls every view field on the activity and releases the
 * held views.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.widget.OrderStatusView;

public class CEOOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CEOOrderDetailActivity target;

  /**
   * Each of these six fields keeps a clickable view only so unbind can remove its listener; the
   * back and ll_order_state views are not stored on the activity at all.
   */
  private View llOrderMoreView;

  private View tvWhiteView;

  private View tvBlueView;

  private View tvOrangeView;

  private View backView;

  private View llOrderStateView;

  @UiThread
  public CEOOrderDetailActivity_ViewBinding(CEOOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOOrderDetailActivity_ViewBinding(final CEOOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than later through a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'", TextView.class);
    target.mTvNumOfDiners = Utils.findRequiredViewAsType(source, R.id.tv_num_of_diners, "field 'mTvNumOfDiners'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.ll_order_more, "field 'mLlOrderMore' and method 'limitClick'");
    target.mLlOrderMore = Utils.castView(view, R.id.ll_order_more, "field 'mLlOrderMore'", LinearLayout.class);
    llOrderMoreView = view;
    // DebouncingOnClickListener ignores a tap that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a double tap doesn't run limitClick twice. All six
    // targets share this one handler, so limitClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
    target.mRlFullCut = Utils.findRequiredViewAsType(source, R.id.rl_full_cut, "field 'mRlFullCut'", RelativeLayout.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_white, "field 'mTvWhite' and method 'limitClick'");
    target.mTvWhite = Utils.castView(view, R.id.tv_white, "field 'mTvWhite'", TextView.class);
    tvWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'limitClick'");
    target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    tvBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orange, "field 'mTvOrange' and method 'limitClick'");
    target.mTvOrange = Utils.castView(view, R.id.tv_orange, "field 'mTvOrange'", TextView.class);
    tvOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mOrderStateView = Utils.findRequiredViewAsType(source, R.id.order_state_view, "field 'mOrderStateView'", OrderStatusView.class);
    target.mLlFood = Utils.findRequiredViewAsType(source, R.id.ll_food, "field 'mLlFood'", LinearLayout.class);
    target.mTvPacking = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'mTvPacking'", TextView.class);
    target.mRlPackingFee = Utils.findRequiredViewAsType(source, R.id.rl_packing_fee, "field 'mRlPackingFee'", RelativeLayout.class);
    // Only a listener is attached here; this view is not assigned to any field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'limitClick'");
    llOrderStateView = view;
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
    CEOOrderDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    target.mTitle = null;
    target.mTvOrderTip = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAppointmentTime = null;
    target.mTvNumOfDiners = null;
    target.mTvRemark = null;
    target.mIvOrderState = null;
    target.mTvOrderState = null;
    target.mRvFood = null;
    target.mLlOrderMore = null;
    target.mFullCut = null;
    target.mRlFullCut = null;
    target.mSubtotal = null;
    target.mTvWhite = null;
    target.mTvBlue = null;
    target.mTvOrange = null;
    target.mOrderStateView = null;
    target.mLlFood = null;
    target.mTvPacking = null;
    target.mRlPackingFee = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable through the view.
    llOrderMoreView.setOnClickListener(null);
    llOrderMoreView = null;
    tvWhiteView.setOnClickListener(null);
    tvWhiteView = null;
    tvBlueView.setOnClickListener(null);
    tvBlueView = null;
    tvOrangeView.setOnClickListener(null);
    tvOrangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    llOrderStateView.setOnClickListener(null);
    llOrderStateView = null;
  }
}
