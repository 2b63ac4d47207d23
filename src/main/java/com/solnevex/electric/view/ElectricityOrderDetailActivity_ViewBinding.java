/*
 * Connects ElectricityOrderDetailActivity to its layout. The constructor finds each view by id,
 * stores it in the matching activity field, and attaches debounced click listeners to the back,
 * cancel and pay views, all of which call limitClick. unbind undoes this in reverse: it clears the
 * fields, removes the listeners and drops the references it keeps.
 */
package com.solnevex.electric.view;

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

import com.solnevex.electric.R;

public class ElectricityOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null; a null value means the bindings are already cleared.
   */
  private ElectricityOrderDetailActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131755239;

  private View view2131755403;

  private View view2131755402;

  @UiThread
  public ElectricityOrderDetailActivity_ViewBinding(ElectricityOrderDetailActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityOrderDetailActivity_ViewBinding(final ElectricityOrderDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mAmountPayable'", TextView.class);
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", RelativeLayout.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mOrderCreateTime'", TextView.class);
    target.mOrderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'mOrderPayTime'", TextView.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mOrderCancleTime = Utils.findRequiredViewAsType(source, R.id.order_cancle_time, "field 'mOrderCancleTime'", TextView.class);
    target.mLlCancleTime = Utils.findRequiredViewAsType(source, R.id.ll_cancle_time, "field 'mLlCancleTime'", LinearLayout.class);
    target.mOrderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayType'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mTvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'mTvAmountPayable'", TextView.class);
    target.mRvElect = Utils.findRequiredViewAsType(source, R.id.rv_elect, "field 'mRvElect'", RecyclerView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvState'", TextView.class);
    target.mTvShutDown = Utils.findRequiredViewAsType(source, R.id.tv_time_shut_down, "field 'mTvShutDown'", TextView.class);
    view2131755239 = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The debouncing listener drops taps that come too fast, so repeated taps do not call
    // limitClick more than once.
    view2131755239.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view2131755403 = Utils.findRequiredView(source, R.id.cancle_order, "method 'limitClick'");
    view2131755403.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view2131755402 = Utils.findRequiredView(source, R.id.order_payment, "method 'limitClick'");
    view2131755402.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityOrderDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views.
    target.mTitle = null;
    target.mOrderTitle = null;
    target.mAmountPayable = null;
    target.mLlBom = null;
    target.mOrderNum = null;
    target.mOrderCreateTime = null;
    target.mOrderPayTime = null;
    target.mLlPayTime = null;
    target.mOrderCancleTime = null;
    target.mLlCancleTime = null;
    target.mOrderPayType = null;
    target.mLlPayType = null;
    target.mTvAmountPayable = null;
    target.mRvElect = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mTvShutDown = null;

    // The anonymous listeners hold the target, so they are removed before the view references are
    // dropped.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
  }
}
