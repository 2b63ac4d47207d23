/*
 * Connects LoginHomeActivity to its layout. It fills the phone, password, login, can-not-login,
 * container and icon fields, and it routes clicks on login, can_not_login, close, register and
 * wechat_login to limitClick. login and can_not_login are each found once and used both as a field
 * and as a click target. The clicked views are kept in fields so that unbind() can remove each
 * listener and clear every reference once.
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

public class LoginHomeActivity_ViewBinding implements Unbinder {
  private LoginHomeActivity target;

  private View view2131755329;

  private View view2131755542;

  private View view2131755315;

  private View view2131755539;

  private View view2131755543;

  @UiThread
  public LoginHomeActivity_ViewBinding(LoginHomeActivity target) {
    // Binds from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginHomeActivity_ViewBinding(final LoginHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the layout has no view with that id.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mEtPhone'", CleanEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mEtPassword'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'limitClick'");
    // castView checks the found view's type, so a single lookup fills mLogin and also receives the
    // click listener.
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view2131755329 = view;
    // Debounced so that rapid repeat taps on login reach limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_not_login, "field 'mCanNotLogin' and method 'limitClick'");
    target.mCanNotLogin = Utils.castView(view, R.id.can_not_login, "field 'mCanNotLogin'", TextView.class);
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.login_contain, "field 'mContain'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'limitClick'");
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'limitClick'");
    view2131755543 = view;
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
    LoginHomeActivity target = this.target;
    // unbind() works once; after target has been cleared, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its bound views after unbinding.
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mLogin = null;
    target.mCanNotLogin = null;
    target.mContain = null;
    target.mIvIcon = null;

    // Removing each listener drops the views' references back to the activity.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;
  }
}
