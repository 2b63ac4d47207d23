/*
 * Connects CompanyUnitAddActivity's annotated view fields and its limitClick handler to the views
 * of its layout. The constructor looks up each required view under a root view (the window's decor
 * view in the one-argument form) and assigns the fields. It sends clicks on save, back and the
 * department row to limitClick through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners and clear every reference, and unbind may run
 * only once.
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

/**
 * <p>
 * 功能: 组织架构-添加部门
 */

public class CompanyUnitAddActivity_ViewBinding implements Unbinder {
    private CompanyUnitAddActivity target;

    private View view2131755478;
    private View view2131755239;
    private View view2131755458;

    @UiThread
    public CompanyUnitAddActivity_ViewBinding(CompanyUnitAddActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyUnitAddActivity_ViewBinding(final CompanyUnitAddActivity target, View source) {
        this.target = target;

        View view;
        // Save is both a bound field and a click target, so it is found once, cast to TextView and
        // then given its listener. findRequiredView throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.save, "field 'mTvSave' and method 'limitClick'");
        target.mTvSave = Utils.castView(view, R.id.save, "field 'mTvSave'", TextView.class);
        view2131755478 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on save does not post
        // the unit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_department, "method 'limitClick'");
        view2131755458 = view;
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
        CompanyUnitAddActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSave = null;
        target.mEtName = null;
        target.mEtRemark = null;
        target.mTvDepartment = null;

        // Clearing the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        view2131755478.setOnClickListener(null);
        view2131755478 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755458.setOnClickListener(null);
        view2131755458 = null;
    }
}
