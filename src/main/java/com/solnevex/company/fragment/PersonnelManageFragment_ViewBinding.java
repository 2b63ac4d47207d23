/*
 * Wires and releases the fragment's one view field. The constructor finds the required view with
 * id head_rv, typed as HeadRefreshRvLayout, and stores it on the target. unbind nulls that field
 * and throws IllegalStateException if it is called a second time.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.HeadRefreshRvLayout;

public class PersonnelManageFragment_ViewBinding implements Unbinder {
  private PersonnelManageFragment target;

  @UiThread
  public PersonnelManageFragment_ViewBinding(PersonnelManageFragment target, View source) {
    this.target = target;

    target.mHeadRefreshRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRefreshRvLayout'", HeadRefreshRvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRefreshRvLayout = null;
  }
}
