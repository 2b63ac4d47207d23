/*
 * Connects RenovationApplyActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the matching field of the target, and routes
 * clicks on seven views to limitClick through debouncing listeners. Those seven clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners. unbind
 * clears both sets of references and may run only once.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class RenovationApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private RenovationApplyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the six view
   * fields below.
   */
  private View view2131755283;

  private View view2131755816;

  private View view2131755818;

  private View view2131755819;

  private View view2131755821;

  private View view2131755822;

  private View view2131755824;

  @UiThread
  public RenovationApplyActivity_ViewBinding(RenovationApplyActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationApplyActivity_ViewBinding(final RenovationApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout lacking any of these ids stops binding at that point.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mDecorationUnitRv = Utils.findRequiredViewAsType(source, R.id.decoration_unit_rv, "field 'mDecorationUnitRv'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.agreement_decoration, "field 'mAgreementDecoration' and method 'limitClick'");
    target.mAgreementDecoration = Utils.castView(view, R.id.agreement_decoration, "field 'mAgreementDecoration'", ImageView.class);
    view2131755818 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick, which passes the view on so limitClick can tell the source by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'mUnitName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_logo, "field 'mCompanyLogo' and method 'limitClick'");
    target.mCompanyLogo = Utils.castView(view, R.id.company_logo, "field 'mCompanyLogo'", ImageView.class);
    view2131755821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decoration_qualification, "field 'mDecorationQualification' and method 'limitClick'");
    target.mDecorationQualification = Utils.castView(view, R.id.decoration_qualification, "field 'mDecorationQualification'", ImageView.class);
    view2131755822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mDecorationContentRv = Utils.findRequiredViewAsType(source, R.id.decoration_content_rv, "field 'mDecorationContentRv'", RecyclerView.class);
    // These four views have no field in the activity; they are bound only as click targets.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "method 'limitClick'");
    view2131755816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_help, "method 'limitClick'");
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'limitClick'");
    view2131755824 = view;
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
    RenovationApplyActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity object from keeping the view tree reachable.
    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mCustomerName = null;
    target.mDecorationUnitRv = null;
    target.mAgreementDecoration = null;
    target.mUnitName = null;
    target.mCompanyLogo = null;
    target.mDecorationQualification = null;
    target.mDecorationContentRv = null;

    // Each listener is removed before its reference is dropped, so a later click cannot reach the
    // activity.
    view2131755818.setOnClickListener(null);
    view2131755818 = null;
    view2131755821.setOnClickListener(null);
    view2131755821 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755816.setOnClickListener(null);
    view2131755816 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
  }
}
