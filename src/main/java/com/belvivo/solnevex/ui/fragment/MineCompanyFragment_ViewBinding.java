/*
 * Sets six MineCompanyFragment fields: two RecyclerViews, two LinearLayouts and two TextViews. It
 * also gives three rows a click listener that calls the fragment's limitClick with the tapped row
 * as argument. The three rows are written to no fragment field; this binding keeps them only so
 * unbind() can take their listeners off again. A missing id or a wrong view class makes the
 * constructor throw before the fragment sees any field.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

/**
 * Binds MineCompanyFragment's lists and record rows, and sends taps on the three policy record
 * rows to limitClick. unbind reverses every step, once.
 */
public class MineCompanyFragment_ViewBinding implements Unbinder {
  private MineCompanyFragment target;

  /**
   * Kept only so unbind() can reach this row again; nothing else reads it.
   */
  private View viewLlDeclarationRecord;

  private View viewLlDeclarable;

  private View viewLlEvaluationRecord;

  @UiThread
  public MineCompanyFragment_ViewBinding(final MineCompanyFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds one row just long enough to store it and attach its
    // listener, then the next lookup overwrites it.
    View view;
    target.mRvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRvCompany'", RecyclerView.class);
    target.mLlHasCompany = Utils.findRequiredViewAsType(source, R.id.ll_has_company, "field 'mLlHasCompany'", LinearLayout.class);
    target.mLlPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'mLlPolicy'", LinearLayout.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mTvDecRecord = Utils.findRequiredViewAsType(source, R.id.tv_declaration_record, "field 'mTvDecRecord'", TextView.class);
    target.mTvDeclarable = Utils.findRequiredViewAsType(source, R.id.tv_declarable, "field 'mTvDeclarable'", TextView.class);
    // The description names the method, not a field, so a layout without this id reports that
    // limitClick could not be bound.
    view = Utils.findRequiredView(source, R.id.ll_declaration_record, "method 'limitClick'");
    viewLlDeclarationRecord = view;
    // Debouncing drops a second click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why the parameter is final. p0 is the
        // row that was tapped, so all three rows share one handler and limitClick can tell them
        // apart by p0's id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_declarable, "method 'limitClick'");
    viewLlDeclarable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation_record, "method 'limitClick'");
    viewLlEvaluationRecord = view;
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
    MineCompanyFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this constructor set are cleared; the row views were never stored on the
    // fragment, so for those only the listeners are undone below.
    target.mRvCompany = null;
    target.mLlHasCompany = null;
    target.mLlPolicy = null;
    target.mRvTeam = null;
    target.mTvDecRecord = null;
    target.mTvDeclarable = null;

    // Removing the listeners drops their hold on the target.
    viewLlDeclarationRecord.setOnClickListener(null);
    // Dropping the stored row lets it be collected with the rest of the layout even if this
    // binding object is still referenced.
    viewLlDeclarationRecord = null;
    viewLlDeclarable.setOnClickListener(null);
    viewLlDeclarable = null;
    viewLlEvaluationRecord.setOnClickListener(null);
    viewLlEvaluationRecord = null;
  }
}
