/*
 * Finds the title, search field and list of CompanyEmployeesManagerActivity under a root view, and
 * sends clicks on the search field and back view to its limitClick. unbind clears those fields and
 * both listeners, and throws if called again after the target has been cleared.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyEmployeesManagerActivity_ViewBinding implements Unbinder {
  private CompanyEmployeesManagerActivity target;

  private View view2131755325;

  private View view2131755239;

  @UiThread
  public CompanyEmployeesManagerActivity_ViewBinding(CompanyEmployeesManagerActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEmployeesManagerActivity_ViewBinding(final CompanyEmployeesManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The search field is both the mSearch field and a click target. A tap lets limitClick focus
    // it and open the keyboard.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", EditText.class);
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted field name if swipe_target is absent or is not
    // a RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    // Copying target and nulling the field first makes any later unbind call throw.
    CompanyEmployeesManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mSearch = null;
    target.swipeTarget = null;

    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
