/*
 * Looks up splash_iv under a root view, checks that it is an ImageView, and stores it in
 * SplashActivity.mSplashIv; unbind drops the target and nulls that field.
 */
package com.belvivo.solnevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

/**
 * Binds the splash image of SplashActivity, and clears it in unbind().
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity's decor view is the root searched for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // The lookup throws at bind time, naming "field 'mSplashIv'", when the id is missing or the
    // view has another type, so a layout change shows up at once.
    target.mSplashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'mSplashIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so the check above stops any later unbind.
    this.target = null;

    target.mSplashIv = null;
  }
}
