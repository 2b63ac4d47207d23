/*
 * Connects the detail activity's view fields and its back-button click to views found in an
 * inflated layout, and later undoes that. The constructor looks up each required view by id and
 * type, writes it into the activity's package-private fields, then wires the back view to
 * limitClick. unbind may run only once, and afterwards the activity's view fields are null again.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class RenovationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RenovationDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View backView;

  @UiThread
  public RenovationDetailActivity_ViewBinding(RenovationDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationDetailActivity_ViewBinding(final RenovationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given class. A layout change that drops or retypes a view therefore fails
    // here rather than as a later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
    target.mRenovationState = Utils.findRequiredViewAsType(source, R.id.renovation_state, "field 'mRenovationState'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mDecorationUnitRv = Utils.findRequiredViewAsType(source, R.id.decoration_unit_rv, "field 'mDecorationUnitRv'", RecyclerView.class);
    target.mAgreementDecoration = Utils.findRequiredViewAsType(source, R.id.agreement_decoration, "field 'mAgreementDecoration'", ImageView.class);
    target.mUnitHelp = Utils.findRequiredViewAsType(source, R.id.unit_help, "field 'mUnitHelp'", ImageView.class);
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'mUnitName'", TextView.class);
    target.mChargeName = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'mChargeName'", TextView.class);
    target.mChargePhone = Utils.findRequiredViewAsType(source, R.id.charge_phone, "field 'mChargePhone'", TextView.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogo'", ImageView.class);
    target.mDecorationQualification = Utils.findRequiredViewAsType(source, R.id.decoration_qualification, "field 'mDecorationQualification'", ImageView.class);
    target.mDecorationContentRv = Utils.findRequiredViewAsType(source, R.id.decoration_content_rv, "field 'mDecorationContentRv'", RecyclerView.class);
    target.mLicenseNumber = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'mLicenseNumber'", TextView.class);
    target.mLicenseDate = Utils.findRequiredViewAsType(source, R.id.license_date, "field 'mLicenseDate'", TextView.class);
    target.mApprovalRecord = Utils.findRequiredViewAsType(source, R.id.approval_record, "field 'mApprovalRecord'", RecyclerView.class);
    // The back view has no field in the activity; it is looked up only to attach the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has run a reset it
    // posts after the first one. A quick double tap therefore reaches limitClick only once.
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
    RenovationDetailActivity target = this.target;
    // Clearing target first makes a repeated call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOrderId = null;
    target.mRenovationState = null;
    target.mName = null;
    target.mPhone = null;
    target.mCustomerName = null;
    target.mDecorationUnitRv = null;
    target.mAgreementDecoration = null;
    target.mUnitHelp = null;
    target.mUnitName = null;
    target.mChargeName = null;
    target.mChargePhone = null;
    target.mCompanyLogo = null;
    target.mDecorationQualification = null;
    target.mDecorationContentRv = null;
    target.mLicenseNumber = null;
    target.mLicenseDate = null;
    target.mApprovalRecord = null;

    // Detaching the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    backView.setOnClickListener(null);
    backView = null;
  }
}
