/*
 * Wires BindingEmailActivity to its layout with Butter Knife. Seven views are looked up by id into
 * the activity's fields. The complete, resend and back views get debouncing listeners that all
 * call limitClick with the tapped view. Those three views are also kept here so unbind can take
 * their listeners off. Binding must follow setContentView, and unbind clears the fields and
 * listeners once, throwing if called again.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.VerificationCodeView;
import com.solnevex.login.R;

public class BindingEmailActivity_ViewBinding implements Unbinder {
  private BindingEmailActivity target;

  private View completeView;

  private View resendView;

  private View backView;

  @UiThread
  public BindingEmailActivity_ViewBinding(BindingEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingEmailActivity_ViewBinding(final BindingEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mTvEmail'", TextView.class);
    // Complete and resend are both fields and click targets, so one lookup serves the cast and the
    // listener. castView throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.binding_email_complete, "field 'mComplete' and method 'limitClick'");
    target.mComplete = Utils.castView(view, R.id.binding_email_complete, "field 'mComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_email_resend, "field 'mTvResend' and method 'limitClick'");
    target.mTvResend = Utils.castView(view, R.id.binding_email_resend, "field 'mTvResend'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The code input must be a VerificationCodeView, because the activity attaches its text
    // watcher to it; any other class fails the type check here.
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", VerificationCodeView.class);
    // back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    BindingEmailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mTvEmail = null;
    target.mComplete = null;
    target.mTvResend = null;
    target.mVerificationCode = null;

    completeView.setOnClickListener(null);
    completeView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
