/*
 * Attaches ResetPasswordActivity's views by id from a source view and wires get_code,
 * confirm_reset and close to limitClick through DebouncingOnClickListener, which ignores rapid
 * repeat clicks. Required lookups throw when an id is missing. unbind reverses the work once,
 * nulling the activity's fields and removing the click listeners.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Keeps each view that received a click listener so unbind can remove that listener later.
   */
  private View view2131755349;

  private View view2131755660;

  private View view2131755315;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // One lookup serves both the mGetCode field and the click wiring; the same view is cast and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", CleanEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_reset, "field 'mConfirmReset' and method 'limitClick'");
    target.mConfirmReset = Utils.castView(view, R.id.confirm_reset, "field 'mConfirmReset'", TextView.class);
    view2131755660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755315 = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mConfirmReset = null;
    target.mContain = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755660.setOnClickListener(null);
    view2131755660 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
  }
}
