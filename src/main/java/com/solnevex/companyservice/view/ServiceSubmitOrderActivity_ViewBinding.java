/*
 * Connects ServiceSubmitOrderActivity's view fields and click handler to its layout. The
 * constructor looks up each required view by id in the source tree, assigns it to the matching
 * activity field, and gives five clickable views listeners that forward to limitClick. Each of
 * those five views is kept in a field so that unbind can detach its listener. unbind clears the
 * activity fields and the listeners, and it may run only once per binding.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;
import com.solnevex.library.widget.MarqueeView;

public class ServiceSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees the null and throws.
   */
  private ServiceSubmitOrderActivity target;

  /**
   * Holds the back view that the constructor wires up, so unbind can remove its listener. The four
   * fields below do the same for tip_del, next_rel, iv_tel and submit.
   */
  private View view2131755260;

  private View view2131755833;

  private View view2131755306;

  private View view2131755335;

  private View view2131755318;

  @UiThread
  public ServiceSubmitOrderActivity_ViewBinding(ServiceSubmitOrderActivity target) {
    // With no explicit source, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSubmitOrderActivity_ViewBinding(final ServiceSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the error raised otherwise.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", MarqueeView.class);
    target.mLlTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'mLlTripTip'", LinearLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'mUserCompany'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to the activity's
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
    view2131755833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_rel, "method 'limitClick'");
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'limitClick'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'limitClick'");
    view2131755318 = view;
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
    ServiceSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.mTitle = null;
    target.mTvTip = null;
    target.mLlTripTip = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mUserCompany = null;
    target.mTvPayType = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvCompanyName = null;
    target.mTotalPrice = null;

    // Each listener is detached before its view reference is dropped.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755833.setOnClickListener(null);
    view2131755833 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
  }
}
