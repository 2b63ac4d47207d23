/*
 * Binds ModifyPasswordActivity's view fields and click handling to a layout. The constructor looks
 * up each view by id under source and assigns it into the activity's fields. For back, more and
 * forget_password it also installs a DebouncingOnClickListener that forwards to limitClick. Those
 * three clickable views are kept so unbind can detach their listeners and clear every field it
 * set; a binding can be unbound only once.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value also marks the binding as already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners; the
   * password fields need no such reference.
   */
  private View view2131755260;

  private View view2131755635;

  private View view2131755416;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that failure message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // A single lookup serves both the mBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755260 = view;
    // The debouncing listener drops rapid repeat clicks; each accepted click reaches limitClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The password fields are only bound here, because their text listeners are added by the
    // activity's initWidget.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", CleanEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", CleanEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.new_password_again, "field 'mNewPasswordAgain'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'limitClick'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", LinearLayout.class);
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
    // The target is read into a local first so the field can be cleared before the activity's
    // views are released.
    ModifyPasswordActivity target = this.target;
    // A second unbind call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mMore = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mForgetPassword = null;

    // The listeners are removed because each one holds the activity as target.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
