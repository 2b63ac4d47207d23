/*
 * Connects a policy-matching screen's layout to its activity using ButterKnife. The constructor
 * looks up each view by id in the source hierarchy, stores typed references in the activity's
 * fields, and attaches debounced click listeners that all forward to the activity's single
 * limitClick(View) handler. The private View fields keep each clickable view so that unbind() can
 * detach its listener later. Binding must run after the layout is set, because every lookup is
 * required. unbind() may run only once; it nulls the activity fields and clears every listener.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyPolicyMatchingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it to null, and that null also marks the
     * binding as already released.
     */
    private CompanyPolicyMatchingActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners; the ones for back and the
     * ll_ rows have no matching field on the activity.
     */
    private View viewTvLeft;
    private View viewTvRight;
    private View viewTvPlanLeft;
    private View viewTvPlanRight;
    private View viewTvCenterLeft;
    private View viewTvCenterRight;
    private View viewBack;
    private View viewLlCompanyArea;
    private View viewLlCompanyType;
    private View viewLlTime;
    private View viewLlCompanyYear;
    private View viewTvConfirm;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    @UiThread
    public CompanyPolicyMatchingActivity_ViewBinding(CompanyPolicyMatchingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each findRequiredView or findRequiredViewAsType call throws if
     * the id is absent or the view has another type, and the quoted description names the field or
     * method in that error, so a layout lacking any of these ids cannot be bound at all.
     */
    @UiThread
    public CompanyPolicyMatchingActivity_ViewBinding(final CompanyPolicyMatchingActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mTvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'mTvCompanyArea'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast to
        // TextView for the field, and kept in a view field so that the same instance later loses
        // its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'limitClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // handled the first, so a double tap calls limitClick only once; the activity tells the
        // click sources apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'limitClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvCompanyYear = Utils.findRequiredViewAsType(source, R.id.tv_company_year, "field 'mTvCompanyYear'", TextView.class);
        target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
        // The RadioGroup is bound only as a field; no listener is attached here, so the activity
        // itself must read or observe the chosen level.
        target.mRgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'mRgLevel'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_plan_left, "field 'mTvPlanLeft' and method 'limitClick'");
        target.mTvPlanLeft = Utils.castView(view, R.id.tv_plan_left, "field 'mTvPlanLeft'", TextView.class);
        viewTvPlanLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plan_right, "field 'mTvPlanRight' and method 'limitClick'");
        target.mTvPlanRight = Utils.castView(view, R.id.tv_plan_right, "field 'mTvPlanRight'", TextView.class);
        viewTvPlanRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mEtIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'mEtIncome'", EditText.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_center_left, "field 'mTvCenterLeft' and method 'limitClick'");
        target.mTvCenterLeft = Utils.castView(view, R.id.tv_center_left, "field 'mTvCenterLeft'", TextView.class);
        viewTvCenterLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_right, "field 'mTvCenterRight' and method 'limitClick'");
        target.mTvCenterRight = Utils.castView(view, R.id.tv_center_right, "field 'mTvCenterRight'", TextView.class);
        viewTvCenterRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // From here on the views carry only a click handler and are not stored on the activity,
        // which is why each description string mentions only the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_area, "method 'limitClick'");
        viewLlCompanyArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_type, "method 'limitClick'");
        viewLlCompanyType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'limitClick'");
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_year, "method 'limitClick'");
        viewLlCompanyYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    /**
     * Clears every reference this binding created. The target is read and nulled first, so a
     * second call throws IllegalStateException instead of touching views that were already
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompanyPolicyMatchingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected even if the activity
        // object lives on; any code that reads these fields after unbind() sees null.
        target.mTitle = null;
        target.mEtCompanyName = null;
        target.mTvCompanyArea = null;
        target.mTvTime = null;
        target.mTvCompanyType = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTvCompanyYear = null;
        target.mEtCompanyNum = null;
        target.mRgLevel = null;
        target.mTvPlanLeft = null;
        target.mTvPlanRight = null;
        target.mEtIncome = null;
        target.mEtPrice = null;
        target.mEtCount = null;
        target.mTvCenterLeft = null;
        target.mTvCenterRight = null;

        // Each listener is an anonymous class holding the final target, so removing it breaks the
        // link from the view back to the activity.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvPlanLeft.setOnClickListener(null);
        viewTvPlanLeft = null;
        viewTvPlanRight.setOnClickListener(null);
        viewTvPlanRight = null;
        viewTvCenterLeft.setOnClickListener(null);
        viewTvCenterLeft = null;
        viewTvCenterRight.setOnClickListener(null);
        viewTvCenterRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLlCompanyArea.setOnClickListener(null);
        viewLlCompanyArea = null;
        viewLlCompanyType.setOnClickListener(null);
        viewLlCompanyType = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlCompanyYear.setOnClickListener(null);
        viewLlCompanyYear = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
