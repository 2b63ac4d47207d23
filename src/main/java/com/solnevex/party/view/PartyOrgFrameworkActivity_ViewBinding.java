/*
 * Wires PartyOrgFrameworkActivity to its layout. The constructor fills mTitle and mIvImg and
 * routes back-view clicks to limitClick, and unbind undoes this once.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.party.R;

public class PartyOrgFrameworkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PartyOrgFrameworkActivity target;

  /**
   * Keeps the back view so unbind can detach the listener set on it.
   */
  private View view2131755284;

  @UiThread
  public PartyOrgFrameworkActivity_ViewBinding(PartyOrgFrameworkActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyOrgFrameworkActivity_ViewBinding(final PartyOrgFrameworkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.org_img, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755284 = view;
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
    PartyOrgFrameworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvImg = null;

    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
