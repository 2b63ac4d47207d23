/*
 * Binds the declaration form's title, company name, contact name and phone fields from the layout
 * into CompanyPolicyReservationActivity. It also routes the back and confirm buttons through
 * debounced listeners to the activity's limitClick(View). Every lookup is required, so the layout
 * must contain every id. unbind() releases the fields and listeners and may be called only once.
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

public class CompanyPolicyReservationActivity_ViewBinding implements Unbinder {
    private CompanyPolicyReservationActivity target;

    private View viewBack;
    private View viewTvConfirm;

    /**
     * Searches the window's decor view, so it must run after setContentView.
     */
    @UiThread
    public CompanyPolicyReservationActivity_ViewBinding(CompanyPolicyReservationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyPolicyReservationActivity_ViewBinding(final CompanyPolicyReservationActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
        // The two buttons have click handlers only; the view fields exist so unbind() can remove
        // the listeners, which hold a reference to the activity.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        viewBack = view;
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

    @Override
    @CallSuper
    public void unbind() {
        CompanyPolicyReservationActivity target = this.target;
        // A null target means unbind() already ran; a second call fails here rather than touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtCompanyName = null;
        target.mEtName = null;
        target.mEtTel = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
