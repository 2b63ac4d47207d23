/*
 * Connects ModifyVerifyPasswordActivity to its layout. It finds the title, back icon, back text,
 * next-step text and password field under a root view and assigns them to the activity. It wires
 * more, back and forget_password to limitClick through debouncing listeners. The clicked views are
 * kept so unbind can remove their listeners and clear every field once.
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

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class ModifyVerifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyVerifyPasswordActivity target;

  private View view2131755635;

  private View view2131755260;

  private View view2131755416;

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(ModifyVerifyPasswordActivity target) {
    // The decor view is the search root, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(final ModifyVerifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // more is looked up once and used both as the mMore field and as the next-step click source.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755635 = view;
    // Debouncing stops a fast double tap from sending the password check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The password field is bound only as a field; its text listener is added later by the
    // activity's initWidget.
    target.mModifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'mModifyPhoneEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'limitClick'");
    view2131755416 = view;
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
    ModifyVerifyPasswordActivity target = this.target;
    // A second unbind throws, so the cleanup below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mMore = null;
    target.mModifyPhoneEt = null;

    // Clearing listeners breaks the link from each view back to the activity held by the anonymous
    // listeners.
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
