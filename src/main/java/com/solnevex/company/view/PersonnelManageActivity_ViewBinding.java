/*
 * Connects the personnel screen's layout to its fields and click handler. The constructor looks up
 * the swipe list and the refresh layout by id and assigns them to the activity. It sends clicks on
 * back, add-employees and organisational-structure to limitClick through debouncing listeners.
 * unbind undoes all of this and may run only once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

public class PersonnelManageActivity_ViewBinding implements Unbinder{
  private PersonnelManageActivity target;

  private View backView;
  private View addEmployeesView;
  private View organizationalStructureView;

  @UiThread
  public PersonnelManageActivity_ViewBinding(PersonnelManageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelManageActivity_ViewBinding(final PersonnelManageActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view is absent or of
    // another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);

    backView = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    addEmployeesView = Utils.findRequiredView(source, R.id.tv_add_employees, "method 'limitClick'");
    addEmployeesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    organizationalStructureView = Utils.findRequiredView(source, R.id.tv_organizational_structure, "method 'limitClick'");
    organizationalStructureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonnelManageActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    addEmployeesView.setOnClickListener(null);
    addEmployeesView = null;
    organizationalStructureView.setOnClickListener(null);
    organizationalStructureView = null;
  }
}
