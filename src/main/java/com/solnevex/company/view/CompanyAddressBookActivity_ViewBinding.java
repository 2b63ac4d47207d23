/*
 * Binds the address book screen's title, search field and list to the activity, and routes taps on
 * the search field and the back button to limitClick. unbind clears both the fields and the
 * listeners.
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

public class CompanyAddressBookActivity_ViewBinding implements Unbinder {
  private CompanyAddressBookActivity target;

  /**
   * Kept so unbind can detach the search field's listener.
   */
  private View view2131755325;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131755239;

  @UiThread
  public CompanyAddressBookActivity_ViewBinding(CompanyAddressBookActivity target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddressBookActivity_ViewBinding(final CompanyAddressBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The search view is both a field and a click target, so it is looked up once. castView then
    // checks that it is an EditText before assigning it.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", EditText.class);
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Throws at bind time if the list id is missing or is not a RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // Debounced like the search listener, so a fast double tap on back reaches limitClick once.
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
    CompanyAddressBookActivity target = this.target;
    // A second unbind throws; target is nulled first to mark the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mSearch = null;
    target.swipeTarget = null;

    // Removing the listeners stops these views from calling into the unbound activity.
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
