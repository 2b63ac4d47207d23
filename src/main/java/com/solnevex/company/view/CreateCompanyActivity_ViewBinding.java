/*
 * Connects CreateCompanyActivity's fields to the views of its layout, routes clicks on six views
 * to the activity's limitClick, and undoes both in unbind. The constructor looks each view up by
 * id in the given root, so it must run on the UI thread after the layout is set, and unbind may be
 * called only once. Views that also take clicks are found with findRequiredView and then cast, so
 * the same View can be kept for clearing its listener later.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private CreateCompanyActivity target;

  /**
   * Each view that gets a click listener is kept here, apart from the activity's fields, so unbind
   * can still detach the listener after those fields are cleared.
   */
  private View companyLogoView;
  private View businessLicenseView;
  private View idCardView;
  private View llParkView;
  private View backView;
  private View applyView;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws an exception
    // naming the quoted field, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'mTvPark'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'mEtShortName'", EditText.class);
    target.mEtCompanyDesc = Utils.findRequiredViewAsType(source, R.id.et_company_desc, "field 'mEtCompanyDesc'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.company_logo, "field 'mCompanyLogo' and method 'limitClick'");
    target.mCompanyLogo = Utils.castView(view, R.id.company_logo, "field 'mCompanyLogo'", ImageView.class);
    companyLogoView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls limitClick once; the activity tells the views apart by the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "field 'mBusinessLicense' and method 'limitClick'");
    target.mBusinessLicense = Utils.castView(view, R.id.license, "field 'mBusinessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card, "field 'mIdCard' and method 'limitClick'");
    target.mIdCard = Utils.castView(view, R.id.id_card, "field 'mIdCard'", ImageView.class);
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park, "field 'mLlPark' and method 'limitClick'");
    target.mLlPark = Utils.castView(view, R.id.ll_park, "field 'mLlPark'", LinearLayout.class);
    llParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mGroup'", RadioGroup.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mLlPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
    target.mTvCreateTitle = Utils.findRequiredViewAsType(source, R.id.create_title, "field 'mTvCreateTitle'", TextView.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // Back and apply have no field on the activity; only their click is bound, and the View is
    // kept just so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'limitClick'");
    applyView = view;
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
    CreateCompanyActivity target = this.target;
    // A second unbind stops at this check instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvPark = null;
    target.mEtCompanyName = null;
    target.mEtShortName = null;
    target.mEtCompanyDesc = null;
    target.mCompanyLogo = null;
    target.mBusinessLicense = null;
    target.mIdCard = null;
    target.mLlPark = null;
    target.mGroup = null;
    target.mLlCompany = null;
    target.mLlPerson = null;
    target.mTvCreateTitle = null;
    target.mEtIdCard = null;
    target.mEtName = null;

    // Each listener holds a reference to target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    idCardView.setOnClickListener(null);
    idCardView = null;
    llParkView.setOnClickListener(null);
    llParkView = null;
    backView.setOnClickListener(null);
    backView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
