/*
 * Connects CompanyPolicyDetailActivity to its layout. It binds the title, nine detail text views
 * and the confirm button by id, and each lookup fails with an exception if the view is missing or
 * has the wrong type. Clicks on confirm and on back both go to limitClick through
 * DebouncingOnClickListener, which filters out repeated clicks arriving in quick succession. The
 * two click sources are kept in fields so unbind can remove their listeners.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyPolicyDetailActivity_ViewBinding implements Unbinder {
  private CompanyPolicyDetailActivity target;

  private View view2131755293;

  private View view2131755239;

  @UiThread
  public CompanyPolicyDetailActivity_ViewBinding(CompanyPolicyDetailActivity target) {
    // Using the decor view as the root means ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPolicyDetailActivity_ViewBinding(final CompanyPolicyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'mTvMaterial'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    // The confirm view is found once and serves both as the mTvConfirm field and as a click
    // source; it is stored in view2131755293 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Back gets a click listener but no field on the activity, so only its listener needs clearing
    // later.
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
    CompanyPolicyDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of these
    // fields must happen before unbind.
    target.mTitle = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvCondition = null;
    target.mTvPower = null;
    target.mTvMaterial = null;
    target.mTvSource = null;
    target.mTvAnalysis = null;
    target.mTvConfirm = null;

    // Listeners are removed before the view references are dropped; afterwards a stray click can
    // no longer reach limitClick.
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
