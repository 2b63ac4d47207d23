/*
 * Binds views from the activity's layout to its fields and routes clicks on seven of those views
 * to the activity's single limitClick handler, which receives the tapped view. The constructor
 * looks up each view by resource id, casts it to the field's widget type and attaches a debounced
 * click listener where one is needed. Views that get a listener are also kept in this object's own
 * fields, so unbind can detach the listeners later. unbind reverses the work, clearing the
 * activity's fields and these references, and may run only once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;

public class InvoiceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InvoiceAddActivity target;

  /**
   * Held only so unbind can remove the click listener; the back button and the two radio rows have
   * no activity field, so these references are the only handle on them.
   */
  private View moreView;
  private View personImgView;
  private View companyImgView;
  private View llDropDownView;
  private View backView;
  private View llPersonRadioView;
  private View llCompanyRadioView;

  @UiThread
  public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAddActivity_ViewBinding(final InvoiceAddActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception raised when the id is missing from the layout
    // or the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Views without a click handler are cast and assigned in one step and need no reference here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvVat = Utils.findRequiredViewAsType(source, R.id.tv_vat, "field 'mTvVat'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_img, "field 'mPersonImg' and method 'limitClick'");
    target.mPersonImg = Utils.castView(view, R.id.person_img, "field 'mPersonImg'", ImageView.class);
    personImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_img, "field 'mCompanyImg' and method 'limitClick'");
    target.mCompanyImg = Utils.castView(view, R.id.company_img, "field 'mCompanyImg'", ImageView.class);
    companyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mDropDownImg = Utils.findRequiredViewAsType(source, R.id.drop_down_img, "field 'mDropDownImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_drop_down, "field 'mLLDropDown' and method 'limitClick'");
    target.mLLDropDown = Utils.castView(view, R.id.ll_drop_down, "field 'mLLDropDown'", LinearLayout.class);
    llDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLLEtCode = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'mLLEtCode'", LinearLayout.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    // The back button and both radio rows are bound only for clicks, so limitClick must tell them
    // apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_radio, "method 'limitClick'");
    llPersonRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_radio, "method 'limitClick'");
    llCompanyRadioView = view;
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
    InvoiceAddActivity target = this.target;
    // The target is read into a local before being nulled, and a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from holding on to views after unbind.
    target.mMore = null;
    target.mTitle = null;
    target.mTvPerson = null;
    target.mTvCompany = null;
    target.mTvVat = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mEtAddress = null;
    target.mEtTel = null;
    target.mEtBank = null;
    target.mEtAccount = null;
    target.mPersonImg = null;
    target.mCompanyImg = null;
    target.mDropDownImg = null;
    target.mLLDropDown = null;
    target.mLLEtCode = null;
    target.mLlCompany = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity, and
    // it relies on these view fields still being set.
    moreView.setOnClickListener(null);
    moreView = null;
    personImgView.setOnClickListener(null);
    personImgView = null;
    companyImgView.setOnClickListener(null);
    companyImgView = null;
    llDropDownView.setOnClickListener(null);
    llDropDownView = null;
    backView.setOnClickListener(null);
    backView = null;
    llPersonRadioView.setOnClickListener(null);
    llPersonRadioView = null;
    llCompanyRadioView.setOnClickListener(null);
    llCompanyRadioView = null;
  }
}
