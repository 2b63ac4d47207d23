/*
 * Connects LoginFingerprintActivity to its layout. It fills mIvHead and mTvName from iv_head and
 * tv_name, and it routes clicks on the back, fingerprint icon, fingerprint text and other-login
 * views to limitClick. Each clicked view is kept in a field so that unbind() can remove its
 * listener and clear the activity's references.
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

import com.solnevex.login.R;

public class LoginFingerprintActivity_ViewBinding implements Unbinder {
  private LoginFingerprintActivity target;

  private View view2131755562;

  private View view2131755564;

  private View view2131755565;

  private View view2131755566;

  @UiThread
  public LoginFingerprintActivity_ViewBinding(LoginFingerprintActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFingerprintActivity_ViewBinding(final LoginFingerprintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the layout has no view with that id.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'limitClick'");
    view2131755562 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "method 'limitClick'");
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fingerprint, "method 'limitClick'");
    view2131755565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'limitClick'");
    view2131755566 = view;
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
    LoginFingerprintActivity target = this.target;
    // unbind() works once; because target is cleared on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;

    // Removing each listener drops the view's reference back to the activity after unbinding.
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
  }
}
