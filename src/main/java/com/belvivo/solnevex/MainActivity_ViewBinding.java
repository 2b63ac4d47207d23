/*
 * Looks up nav_bar under a root view, checks that it is a NavLinearLayout, and stores it in
 * MainActivity.mNavBar; unbind drops the target and nulls that field.
 */
package com.belvivo.solnevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.nav.NavLinearLayout;

/**
 * Binds MainActivity's bottom tab bar, and clears it in unbind().
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The activity's decor view is the root searched for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The lookup throws at bind time, naming "field 'mNavBar'", when the id is missing or the view
    // has another type, so a layout change shows up at once.
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNavBar'", NavLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so the check above stops any later unbind.
    this.target = null;

    target.mNavBar = null;
  }
}
