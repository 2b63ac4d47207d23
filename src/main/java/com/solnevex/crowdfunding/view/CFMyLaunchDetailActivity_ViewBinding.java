/*
 * Connects CFMyLaunchDetailActivity's bound fields and its limitClick handler to the views under a
 * given root. The constructor looks up each id in that root and assigns the field, and for the
 * payment, help and back views sets a click listener that calls limitClick; unbind reverses this
 * by nulling each field and removing each listener.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.solnevex.crowdfunding.R;
import com.solnevex.crowdfunding.widget.stepsview.StepsView;

public class CFMyLaunchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CFMyLaunchDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755632;

  private View view2131755633;

  private View view2131755385;

  @UiThread
  public CFMyLaunchDetailActivity_ViewBinding(CFMyLaunchDetailActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFMyLaunchDetailActivity_ViewBinding(final CFMyLaunchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mCrowdTitle = Utils.findRequiredViewAsType(source, R.id.crowd_title, "field 'mCrowdTitle'", TextView.class);
    target.mPercentageNum = Utils.findRequiredViewAsType(source, R.id.percentage_num, "field 'mPercentageNum'", TextView.class);
    target.mPercentageLine = Utils.findRequiredView(source, R.id.percentage_line, "field 'mPercentageLine'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mSupportNumber = Utils.findRequiredViewAsType(source, R.id.support_number, "field 'mSupportNumber'", TextView.class);
    target.mAmountRaised = Utils.findRequiredViewAsType(source, R.id.amount_raised, "field 'mAmountRaised'", TextView.class);
    target.mRemainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'mRemainingTime'", TextView.class);
    target.mStepsView = Utils.findRequiredViewAsType(source, R.id.stepsView, "field 'mStepsView'", StepsView.class);
    // The payment and help views are both fields and click targets, so each is found once, cast to
    // TextView, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.payment_money, "field 'mPaymentMoney' and method 'limitClick'");
    target.mPaymentMoney = Utils.castView(view, R.id.payment_money, "field 'mPaymentMoney'", TextView.class);
    view2131755632 = view;
    // DebouncingOnClickListener ignores clicks that follow a previous one too closely before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_help, "field 'mViewHelp' and method 'limitClick'");
    target.mViewHelp = Utils.castView(view, R.id.view_help, "field 'mViewHelp'", TextView.class);
    view2131755633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mProjectState = Utils.findRequiredViewAsType(source, R.id.project_state, "field 'mProjectState'", TextView.class);
    // The back view has no field; it is held only in view2131755385 for its listener.
    view = Utils.findRequiredView(source, R.id.crowd_back, "method 'limitClick'");
    view2131755385 = view;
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
    CFMyLaunchDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrowdTitle = null;
    target.mPercentageNum = null;
    target.mPercentageLine = null;
    target.mBanner = null;
    target.mProjectName = null;
    target.mSupportNumber = null;
    target.mAmountRaised = null;
    target.mRemainingTime = null;
    target.mStepsView = null;
    target.mPaymentMoney = null;
    target.mViewHelp = null;
    target.mProjectState = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
  }
}
