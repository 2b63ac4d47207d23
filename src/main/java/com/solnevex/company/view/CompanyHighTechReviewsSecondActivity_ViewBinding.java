/*
 * Wires a CompanyHighTechReviewsSecondActivity to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and gives the clickable views debounced
 * listeners that all forward to the activity's single limitClick handler. The five clickable views
 * are also kept here so that unbind can later detach their listeners. Every lookup is required, so
 * the layout must already be inflated, and a missing or wrongly typed view makes construction
 * fail. unbind clears the activity's fields and the listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyHighTechReviewsSecondActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CompanyHighTechReviewsSecondActivity target;

  /**
   * Each of these five View fields holds one clicked view so that unbind can remove its listener;
   * the numeric suffixes serve only as names.
   */
  private View view2131755371;

  private View view2131755372;

  private View view2131755239;

  private View view2131755400;

  private View view2131755293;

  @UiThread
  public CompanyHighTechReviewsSecondActivity_ViewBinding(
      CompanyHighTechReviewsSecondActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHighTechReviewsSecondActivity_ViewBinding(
      final CompanyHighTechReviewsSecondActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds the view and checks that it has the declared type; the quoted text
    // only names the field in the error raised when either check fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvEveAssets = Utils.findRequiredViewAsType(source, R.id.tv_eve_assets, "field 'mTvEveAssets'", TextView.class);
    target.mEtEveAssets = Utils.findRequiredViewAsType(source, R.id.et_eve_assets, "field 'mEtEveAssets'", EditText.class);
    target.mTvEveIncome = Utils.findRequiredViewAsType(source, R.id.tv_eve_income, "field 'mTvEveIncome'", TextView.class);
    target.mEtEveIncome = Utils.findRequiredViewAsType(source, R.id.et_eve_income, "field 'mEtEveIncome'", EditText.class);
    target.mTvEveExpenses = Utils.findRequiredViewAsType(source, R.id.tv_eve_expenses, "field 'mTvEveExpenses'", TextView.class);
    target.mEtEveExpenses = Utils.findRequiredViewAsType(source, R.id.et_eve_expenses, "field 'mEtEveExpenses'", EditText.class);
    target.mTvBeforeAssets = Utils.findRequiredViewAsType(source, R.id.tv_before_assets, "field 'mTvBeforeAssets'", TextView.class);
    target.mEtBeforeAssets = Utils.findRequiredViewAsType(source, R.id.et_before_assets, "field 'mEtBeforeAssets'", EditText.class);
    target.mTvBeforeIncome = Utils.findRequiredViewAsType(source, R.id.tv_before_income, "field 'mTvBeforeIncome'", TextView.class);
    target.mEtBeforeIncome = Utils.findRequiredViewAsType(source, R.id.et_before_income, "field 'mEtBeforeIncome'", EditText.class);
    target.mTvBeforeExpenses = Utils.findRequiredViewAsType(source, R.id.tv_before_expenses, "field 'mTvBeforeExpenses'", TextView.class);
    target.mEtBeforeExpenses = Utils.findRequiredViewAsType(source, R.id.et_before_expenses, "field 'mEtBeforeExpenses'", EditText.class);
    target.mTvLastAssets = Utils.findRequiredViewAsType(source, R.id.tv_last_assets, "field 'mTvLastAssets'", TextView.class);
    target.mEtLastAssets = Utils.findRequiredViewAsType(source, R.id.et_last_assets, "field 'mEtLastAssets'", EditText.class);
    target.mTvLastIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_income, "field 'mTvLastIncome'", TextView.class);
    target.mEtLastIncome = Utils.findRequiredViewAsType(source, R.id.et_last_income, "field 'mEtLastIncome'", EditText.class);
    target.mTvLastExpenses = Utils.findRequiredViewAsType(source, R.id.tv_last_expenses, "field 'mTvLastExpenses'", TextView.class);
    target.mEtLastExpenses = Utils.findRequiredViewAsType(source, R.id.et_last_expenses, "field 'mEtLastExpenses'", EditText.class);
    target.mEtTotalRd = Utils.findRequiredViewAsType(source, R.id.et_total_rd, "field 'mEtTotalRd'", EditText.class);
    target.mEtTotalTerritory = Utils.findRequiredViewAsType(source, R.id.et_total_territory, "field 'mEtTotalTerritory'", EditText.class);
    target.mEtTotalBase = Utils.findRequiredViewAsType(source, R.id.et_total_base, "field 'mEtTotalBase'", EditText.class);
    target.mEtNumRd = Utils.findRequiredViewAsType(source, R.id.et_num_rd, "field 'mEtNumRd'", EditText.class);
    target.mEtTotalIncome = Utils.findRequiredViewAsType(source, R.id.et_total_income, "field 'mEtTotalIncome'", EditText.class);
    target.mEtTotalService = Utils.findRequiredViewAsType(source, R.id.et_total_service, "field 'mEtTotalService'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field's type and
    // stored for unbind; the local variable is reused for each such view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'limitClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131755371 = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap does not call limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the activity tells them apart by the id of
        // the view passed in.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'limitClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back, previous and confirm have no field in the activity, so only the listener is attached
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'limitClick'");
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755293 = view;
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
    CompanyHighTechReviewsSecondActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on the binding counts as released.
    this.target = null;

    // Nulls the activity's view fields so it no longer points into the old view tree; activity
    // code that runs after unbind will see null here.
    target.mTitle = null;
    target.mTvEveAssets = null;
    target.mEtEveAssets = null;
    target.mTvEveIncome = null;
    target.mEtEveIncome = null;
    target.mTvEveExpenses = null;
    target.mEtEveExpenses = null;
    target.mTvBeforeAssets = null;
    target.mEtBeforeAssets = null;
    target.mTvBeforeIncome = null;
    target.mEtBeforeIncome = null;
    target.mTvBeforeExpenses = null;
    target.mEtBeforeExpenses = null;
    target.mTvLastAssets = null;
    target.mEtLastAssets = null;
    target.mTvLastIncome = null;
    target.mEtLastIncome = null;
    target.mTvLastExpenses = null;
    target.mEtLastExpenses = null;
    target.mEtTotalRd = null;
    target.mEtTotalTerritory = null;
    target.mEtTotalBase = null;
    target.mEtNumRd = null;
    target.mEtTotalIncome = null;
    target.mEtTotalService = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    // The listeners are removed too, because each anonymous listener holds the activity, and the
    // view would otherwise keep the activity reachable.
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
  }
}
