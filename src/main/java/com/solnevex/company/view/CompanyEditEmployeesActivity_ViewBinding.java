/*
 * Finds the views of a CompanyEditEmployeesActivity, stores them in its fields, and sends clicks
 * on nine views to the activity's limitClick; unbind later undoes all of this. The two-argument
 * constructor searches under the root view it is given. The one-argument form uses the activity
 * window's decor view, so the activity's content must already be set. Each clickable view is kept
 * in its own field so unbind can remove its listener. The target field also records whether the
 * binding is live: unbind clears it first, and any later call throws.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyEditEmployeesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private CompanyEditEmployeesActivity target;

  /**
   * These view fields each hold one view that received a click listener. They exist only so unbind
   * can detach that listener; the activity's own fields are set separately.
   */
  private View view2131755346;

  private View view2131755309;

  private View view2131755354;

  private View view2131755239;

  private View view2131755347;

  private View view2131755348;

  private View view2131755351;

  private View view2131755353;

  private View view2131755355;

  @UiThread
  public CompanyEditEmployeesActivity_ViewBinding(CompanyEditEmployeesActivity target) {
    // Uses the whole window's decor view as the search root, so every id looked up below must be
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEditEmployeesActivity_ViewBinding(final CompanyEditEmployeesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both a field and a click target: findRequiredView fetches the view,
    // castView checks its type, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'limitClick'");
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", ImageView.class);
    view2131755346 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // previous one, so a quick double tap reaches limitClick once. Each listener passes the
    // clicked view, and limitClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_face, "field 'tvActivateFace' and method 'limitClick'");
    target.tvActivateFace = Utils.castView(view, R.id.tv_activate_face, "field 'tvActivateFace'", TextView.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Back and the rows and buttons below have no field in the activity. They are still required
    // lookups, so a layout lacking any of them fails binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'limitClick'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'limitClick'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_department, "method 'limitClick'");
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_character, "method 'limitClick'");
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_employees, "method 'limitClick'");
    view2131755355 = view;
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
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // reset after the binding is marked cleared.
    CompanyEditEmployeesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every bound field, so the activity no longer refers to its views through them.
    target.mTitle = null;
    target.mHead = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvTel = null;
    target.mTvEmail = null;
    target.mTvDepartment = null;
    target.mTvCharacter = null;
    target.tvActivateFace = null;

    // Each listener refers to the activity through target, so it is detached before the view
    // reference is dropped. The null check above lets this run once.
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
  }
}
