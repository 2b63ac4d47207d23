/*
 * Connects the first high-tech review screen to its layout. The constructor looks up each required
 * view in a source view and stores the text and edit fields on the activity. It routes clicks on
 * six views through debouncing listeners to the activity's limitClick. Those six clicked views are
 * also kept here so that unbind can detach their listeners. Binding must run on the UI thread
 * after the layout exists, and unbind may succeed only once per binding.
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

public class CompanyHighTechReviewsFirstActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private CompanyHighTechReviewsFirstActivity target;

    /**
     * Each of these six fields keeps one clicked view, so unbind can remove its listener even
     * after the activity's own fields are nulled.
     */
    private View view2131755371;
    private View view2131755372;
    private View view2131755239;
    private View view2131755366;
    private View view2131755367;
    private View view2131755293;

    @UiThread
    public CompanyHighTechReviewsFirstActivity_ViewBinding(CompanyHighTechReviewsFirstActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyHighTechReviewsFirstActivity_ViewBinding(final CompanyHighTechReviewsFirstActivity target, View source) {
        // The target is stored before any lookup, so unbind can later clear the same activity.
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes findRequiredViewAsType throw; the
        // description string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        target.mEtProperty1 = Utils.findRequiredViewAsType(source, R.id.et_property_1, "field 'mEtProperty1'", EditText.class);
        target.mEtProperty2 = Utils.findRequiredViewAsType(source, R.id.et_property_2, "field 'mEtProperty2'", EditText.class);
        // tv_left is both a stored field and a click source, so it is looked up once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'limitClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        // The raw view is kept for unbind because mTvLeft is nulled before the listeners are
        // detached.
        view2131755371 = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // rapid taps call limitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
        target.mEtTechnologyNum = Utils.findRequiredViewAsType(source, R.id.et_technology_num, "field 'mEtTechnologyNum'", EditText.class);
        target.mEtUndergraduateNum = Utils.findRequiredViewAsType(source, R.id.et_undergraduate_num, "field 'mEtUndergraduateNum'", EditText.class);
        // Views such as back, ll_time, ll_company_type and tv_confirm are bound only for clicks;
        // no activity field receives them.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'limitClick'");
        view2131755366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_type, "method 'limitClick'");
        view2131755367 = view;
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
        // The target is read into a local variable so the field can be nulled first and a second
        // call fails fast.
        CompanyHighTechReviewsFirstActivity target = this.target;
        // A second unbind finds target null and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops it from holding views once the layout is torn
        // down.
        target.mTitle = null;
        target.mEtCompanyName = null;
        target.mTvTime = null;
        target.mTvCompanyType = null;
        target.mEtProperty1 = null;
        target.mEtProperty2 = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mEtCompanyNum = null;
        target.mEtTechnologyNum = null;
        target.mEtUndergraduateNum = null;

        // Each listener holds the target, so removing it lets the activity be released.
        view2131755371.setOnClickListener(null);
        view2131755371 = null;
        view2131755372.setOnClickListener(null);
        view2131755372 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755366.setOnClickListener(null);
        view2131755366 = null;
        view2131755367.setOnClickListener(null);
        view2131755367 = null;
        view2131755293.setOnClickListener(null);
        view2131755293 = null;
    }
}
