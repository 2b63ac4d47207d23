/*
 * Wires RegisterActivity to its layout with ButterKnife. The constructor looks up each required
 * view under source, stores it in the activity's field, and gives seven click targets a debounced
 * listener that forwards to limitClick. This class keeps those clickable views in its own fields
 * so that unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131755539;

  private View view2131755349;

  private View view2131755315;

  private View view2131755550;

  private View view2131755545;

  private View view2131755549;

  private View view2131755548;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CleanEditText.class);
    // A view that is both a field and a click target is looked up once, cast to its type, kept for
    // unbind, and given a listener that forwards to limitClick.
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'limitClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.register_contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.is_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.is_agree, "field 'mIvAgree'", ImageView.class);
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // close, user_agreement, go_to_login and registered_agree are click-only targets and have no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'limitClick'");
    view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_login, "method 'limitClick'");
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_agree, "method 'limitClick'");
    view2131755549 = view;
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
    RegisterActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, and removing the listeners
    // stops the views from holding the activity.
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mPassword = null;
    target.mRegister = null;
    target.mContain = null;
    target.mGetCode = null;
    target.mLlAgreement = null;
    target.mIvAgree = null;
    target.mIvLogo = null;

    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
  }
}
