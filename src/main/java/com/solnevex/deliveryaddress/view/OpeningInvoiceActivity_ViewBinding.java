/*
 * Connects an OpeningInvoiceActivity to the views in its layout. The constructor looks up each
 * view by ID in a root view and stores it in the activity's fields, checking its type. Seven
 * clickable views get debounced listeners, and every one of them forwards to the same limitClick
 * method. Those seven views are also kept in this object so that unbind can later clear the
 * activity's fields and detach each listener.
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

public class OpeningInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private OpeningInvoiceActivity target;

  /**
   * Each view2131755xxx field keeps one clickable view so unbind can remove its listener. Views
   * that have no listener are stored only on the activity.
   */
  private View view2131755656;

  private View view2131755482;

  private View view2131755251;

  private View view2131755472;

  private View view2131755475;

  private View view2131755636;

  private View view2131755635;

  @UiThread
  public OpeningInvoiceActivity_ViewBinding(OpeningInvoiceActivity target) {
    // Passes the window's decor view as the root, so every required ID must be found somewhere
    // within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningInvoiceActivity_ViewBinding(final OpeningInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the ID is absent under source. The quoted text
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    // castView throws if the found view is not a TextView, so a layout change of the widget type
    // fails here at bind time.
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755656 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so limitClick is
    // not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so no reference to them is kept
    // here.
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
    target.mPersonImg = Utils.findRequiredViewAsType(source, R.id.person_img, "field 'mPersonImg'", ImageView.class);
    target.mCompanyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'mCompanyImg'", ImageView.class);
    target.mDropDownImg = Utils.findRequiredViewAsType(source, R.id.drop_down_img, "field 'mDropDownImg'", ImageView.class);
    // ll_drop_down is both stored on the activity and made clickable, like more above.
    view = Utils.findRequiredView(source, R.id.ll_drop_down, "field 'mLLDropDown' and method 'limitClick'");
    target.mLLDropDown = Utils.castView(view, R.id.ll_drop_down, "field 'mLLDropDown'", LinearLayout.class);
    view2131755482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLLEtCode = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'mLLEtCode'", LinearLayout.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    // The back view has a listener but no field on the activity, so view2131755251 is the only
    // reference that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_radio, "method 'limitClick'");
    view2131755472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_radio, "method 'limitClick'");
    view2131755475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_invoice, "method 'limitClick'");
    view2131755636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // All seven listeners call limitClick with the clicked view, so limitClick must tell the
    // sources apart itself, for example by view ID.
    view = Utils.findRequiredView(source, R.id.select_item, "method 'limitClick'");
    view2131755635 = view;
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
    OpeningInvoiceActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
    view2131755475.setOnClickListener(null);
    view2131755475 = null;
    view2131755636.setOnClickListener(null);
    view2131755636 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
  }
}
