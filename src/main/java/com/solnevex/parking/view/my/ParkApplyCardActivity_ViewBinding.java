/*
 * Binds ParkApplyCardActivity's eighteen view fields to views under a root view and sends clicks
 * on thirteen views to the activity's single limitClick, which must tell them apart by id. Five
 * views (more, upload_certificate, upload_apply_form, ll_company, ll_color) are both fields and
 * click targets. The other eight clickable views are kept only in this binding's own fields. The
 * constructor does every lookup and listener in one pass, and unbind undoes them once, leaving the
 * activity's fields null.
 */
package com.solnevex.parking.view.my;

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

import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class ParkApplyCardActivity_ViewBinding implements Unbinder {
  private ParkApplyCardActivity target;

  /**
   * One field per clickable view, thirteen in all, kept only so unbind can detach each listener.
   * Views with no click handler are not stored here.
   */
  private View view2131755761;
  private View view2131755655;
  private View view2131755657;
  private View view2131755404;
  private View view2131755651;
  private View view2131755268;
  private View view2131755647;
  private View view2131755244;
  private View view2131755656;
  private View view2131755658;
  private View view2131755241;
  private View view2131755242;
  private View view2131755653;

  @UiThread
  public ParkApplyCardActivity_ViewBinding(ParkApplyCardActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkApplyCardActivity_ViewBinding(final ParkApplyCardActivity target, View source) {
    this.target = target;

    View view;
    // A field that also takes clicks is found once as a View, cast to its declared type, then
    // given a listener. A missing id or wrong type fails at once with the quoted field and method
    // text.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755761 = view;
    // Every listener in this binding forwards the tapped view to the same limitClick. The
    // debouncing base drops a repeat click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Plain field lookups need no stored reference, because unbind only nulls the activity field
    // and has no listener to remove.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'mTvParking'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    // mCarNum and mKeyboard are bound separately here; any link between the number view and the
    // keyboard is made by the activity, not by this binding.
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", CarNumView.class);
    target.mFreefreight = Utils.findRequiredViewAsType(source, R.id.freefreight, "field 'mFreefreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_certificate, "field 'mUploadCertificate' and method 'limitClick'");
    target.mUploadCertificate = Utils.castView(view, R.id.upload_certificate, "field 'mUploadCertificate'", ImageView.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_apply_form, "field 'mUploadApplyForm' and method 'limitClick'");
    target.mUploadApplyForm = Utils.castView(view, R.id.upload_apply_form, "field 'mUploadApplyForm'", ImageView.class);
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", LicenseKeyboardView.class);
    target.mInvoiveName = Utils.findRequiredViewAsType(source, R.id.invoive_name, "field 'mInvoiveName'", TextView.class);
    // ll_company and ll_color are cast to LinearLayout, so the layout must declare those ids on
    // LinearLayout views or binding fails at this point.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'limitClick'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color, "field 'mLlColor' and method 'limitClick'");
    target.mLlColor = Utils.castView(view, R.id.ll_color, "field 'mLlColor'", LinearLayout.class);
    view2131755651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
    target.mTvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'mTvParkingType'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    // From here on, each view has a click handler but no activity field, so the stored reference
    // is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parking, "method 'limitClick'");
    view2131755647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'limitClick'");
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_form, "method 'limitClick'");
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_invoice, "method 'limitClick'");
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Copy and paste clicks reach limitClick with the tapped view, so what they do depends
    // entirely on the activity's id checks.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'limitClick'");
    view2131755653 = view;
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
    ParkApplyCardActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are nulled, so the activity holds no views after unbinding, and
    // using any of them afterwards throws NullPointerException.
    target.mMore = null;
    target.mTitle = null;
    target.mTvParking = null;
    target.mTvCompany = null;
    target.mEtName = null;
    target.mEtTel = null;
    target.mCarNum = null;
    target.mFreefreight = null;
    target.mUploadCertificate = null;
    target.mUploadApplyForm = null;
    target.mKeyboard = null;
    target.mInvoiveName = null;
    target.mLlCompany = null;
    target.mLlColor = null;
    target.mIvCompany = null;
    target.mTvParkingType = null;
    target.mTvColor = null;
    target.mTvModel = null;

    // Each of the thirteen listeners is set to null before its reference is dropped, so none of
    // these views calls into the activity after unbinding. The order follows the constructor.
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755651.setOnClickListener(null);
    view2131755651 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755647.setOnClickListener(null);
    view2131755647 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
  }
}
