/*
 * Connects RechargeWaterActivity to its layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. It also wires three clickable views to the activity's
 * limitClick through debouncing listeners, keeping those views so their listeners can be removed
 * later. unbind reverses all of this and may run only once per binding.
 */
package com.solnevex.water.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.water.R;

public class RechargeWaterActivity_ViewBinding implements Unbinder {
  private RechargeWaterActivity target;

  private View view2131755241;

  private View view2131755752;

  private View view2131755753;

  @UiThread
  public RechargeWaterActivity_ViewBinding(RechargeWaterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWaterActivity_ViewBinding(final RechargeWaterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is not found or the view is
    // of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResidualElectricity = Utils.findRequiredViewAsType(source, R.id.residual_electricity, "field 'mResidualElectricity'", TextView.class);
    target.mElectricityPrice = Utils.findRequiredViewAsType(source, R.id.electricity_price, "field 'mElectricityPrice'", TextView.class);
    target.mRechargeCapacity = Utils.findRequiredViewAsType(source, R.id.recharge_capacity, "field 'mRechargeCapacity'", TextView.class);
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'mRechargeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept so unbind can detach this listener later.
    view2131755241 = view;
    // The debouncing base class drops a tap that arrives too soon after the previous one; doClick
    // forwards the rest to limitClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_top, "method 'limitClick'");
    view2131755752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "method 'limitClick'");
    view2131755753 = view;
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
    RechargeWaterActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mTitle = null;
    target.mResidualElectricity = null;
    target.mElectricityPrice = null;
    target.mRechargeCapacity = null;
    target.mLineName = null;
    target.mPullDown = null;
    target.mSwipeTarget = null;
    target.mLlLine = null;
    target.mTotalPrice = null;
    target.mRechargeAmount = null;

    // Each listener is removed before its view reference is dropped; afterwards these views send
    // no more limitClick calls to the activity.
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755752.setOnClickListener(null);
    view2131755752 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
