/*
 * Connects an AccountSafeActivity to its layout with Butter Knife. The constructor looks up nine
 * views by id and stores them in the activity's fields. It then attaches a debouncing click
 * listener to eight clickable views, and each listener forwards the tapped view to the activity's
 * limitClick, which tells them apart by id. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. Binding must happen after the activity's
 * layout is set, and unbind runs once: it nulls the activity's fields and the listeners, and a
 * second call throws.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AccountSafeActivity target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener. Apart from the
   * finger-auth row, the activity holds no field for these views.
   */
  private View llFingerAuthView;

  private View backView;

  private View llAccountPhoneView;

  private View llAccountPasswordView;

  private View llUnbandWechatView;

  private View llAccountBindEmailView;

  private View llAccountRealNameView;

  private View llCancelAccountView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has another class. A layout change that drops or retypes one of
    // these ids therefore fails here, at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'mAccountPhone'", TextView.class);
    target.mAccountBindEmail = Utils.findRequiredViewAsType(source, R.id.account_bind_email, "field 'mAccountBindEmail'", TextView.class);
    target.mAccountRealNameMore = Utils.findRequiredViewAsType(source, R.id.account_real_name_more, "field 'mAccountRealNameMore'", TextView.class);
    target.mSafeLevel = Utils.findRequiredViewAsType(source, R.id.safe_level, "field 'mSafeLevel'", TextView.class);
    target.mAunbandWechat = Utils.findRequiredViewAsType(source, R.id.aunband_wechat, "field 'mAunbandWechat'", TextView.class);
    target.mAccountLevel = Utils.findRequiredViewAsType(source, R.id.account_level, "field 'mAccountLevel'", ImageView.class);
    // The finger-auth row is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_finger_auth, "field 'mLlFingerAuth' and method 'limitClick'");
    target.mLlFingerAuth = Utils.castView(view, R.id.ll_finger_auth, "field 'mLlFingerAuth'", RelativeLayout.class);
    llFingerAuthView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it after the
    // current one, so a fast double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvFingerAuth = Utils.findRequiredViewAsType(source, R.id.tv_finger_auth, "field 'mTvFingerAuth'", TextView.class);
    // The remaining rows have no activity field, so only their listener is bound. limitClick
    // receives the tapped view so it can branch on its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_phone, "method 'limitClick'");
    llAccountPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_password, "method 'limitClick'");
    llAccountPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unband_wechat, "method 'limitClick'");
    llUnbandWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_bind_email, "method 'limitClick'");
    llAccountBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_real_name, "method 'limitClick'");
    llAccountRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'limitClick'");
    llCancelAccountView = view;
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
    // Copies and clears target first, so a second call sees null and throws instead of touching
    // detached views.
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAccountPhone = null;
    target.mAccountBindEmail = null;
    target.mAccountRealNameMore = null;
    target.mSafeLevel = null;
    target.mAunbandWechat = null;
    target.mAccountLevel = null;
    target.mLlFingerAuth = null;
    target.mTvFingerAuth = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity.
    llFingerAuthView.setOnClickListener(null);
    llFingerAuthView = null;
    backView.setOnClickListener(null);
    backView = null;
    llAccountPhoneView.setOnClickListener(null);
    llAccountPhoneView = null;
    llAccountPasswordView.setOnClickListener(null);
    llAccountPasswordView = null;
    llUnbandWechatView.setOnClickListener(null);
    llUnbandWechatView = null;
    llAccountBindEmailView.setOnClickListener(null);
    llAccountBindEmailView = null;
    llAccountRealNameView.setOnClickListener(null);
    llAccountRealNameView = null;
    llCancelAccountView.setOnClickListener(null);
    llCancelAccountView = null;
  }
}
