/*
 * Connects ModifyRealNameActivity to its layout. It looks up the title, name, ID-number and submit
 * views under a root view, casts them to their field types and stores them in the activity. It
 * also routes clicks on submit, back and look_for into limitClick through debouncing listeners.
 * Each clicked view is kept in a field so unbind can detach its listener and drop the references.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class ModifyRealNameActivity_ViewBinding implements Unbinder {
  private ModifyRealNameActivity target;

  private View view2131755583;

  private View view2131755260;

  private View view2131755584;

  @UiThread
  public ModifyRealNameActivity_ViewBinding(ModifyRealNameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRealNameActivity_ViewBinding(final ModifyRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CleanEditText.class);
    target.mIDNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIDNum'", CleanEditText.class);
    // The submit view is looked up once and serves both as the mSubmitAuthentication field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.submit_authentication, "field 'mSubmitAuthentication' and method 'limitClick'");
    target.mSubmitAuthentication = Utils.castView(view, R.id.submit_authentication, "field 'mSubmitAuthentication'", TextView.class);
    view2131755583 = view;
    // The debouncing listener filters rapid repeat taps before limitClick sees them, so one quick
    // double tap does not send two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_for, "method 'limitClick'");
    view2131755584 = view;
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
    ModifyRealNameActivity target = this.target;
    // Bindings can be cleared only once; a second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.mTitle = null;
    target.mName = null;
    target.mIDNum = null;
    target.mSubmitAuthentication = null;

    // Removing the listeners drops each anonymous listener's hold on the activity through target.
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755584.setOnClickListener(null);
    view2131755584 = null;
  }
}
