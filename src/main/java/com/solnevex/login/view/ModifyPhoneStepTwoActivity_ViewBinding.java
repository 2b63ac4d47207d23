/*
 * Binds ModifyPhoneStepTwoActivity's view fields and click handling to a layout. The constructor
 * finds each view by id under source and assigns it into the activity. For back, get_code and
 * submit it installs a debouncing listener that forwards to limitClick. It keeps those three views
 * so unbind can detach their listeners and null every field, and a second unbind fails.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class ModifyPhoneStepTwoActivity_ViewBinding implements Unbinder {
  private ModifyPhoneStepTwoActivity target;

  /**
   * These three fields keep the clickable views for unbind; the phone and code fields need no such
   * reference.
   */
  private View view2131755260;

  private View view2131755349;

  private View view2131755581;

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(ModifyPhoneStepTwoActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(final ModifyPhoneStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A single required lookup supplies both the mBack field and the view that gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The get-code view is bound as a plain TextView that also receives clicks, matching the
    // mGetCode field's type.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The phone and code fields get no listeners here; their text watchers come from the
    // activity's initWidget.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'limitClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131755581 = view;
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
    ModifyPhoneStepTwoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.mTitle = null;
    target.mBack = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mSubmit = null;

    // The listeners are detached because each one still holds the activity as target.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755581.setOnClickListener(null);
    view2131755581 = null;
  }
}
