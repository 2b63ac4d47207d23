/*
 * Attaches a debounced click listener to the result screen's back button that forwards to the
 * activity's limitClick(View). The view is kept only so unbind() can detach that listener, and no
 * fields are bound on the activity.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyPolicyReservationResultActivity_ViewBinding implements Unbinder {
    private CompanyPolicyReservationResultActivity target;

    private View viewBack;

    @UiThread
    public CompanyPolicyReservationResultActivity_ViewBinding(CompanyPolicyReservationResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyPolicyReservationResultActivity_ViewBinding(final CompanyPolicyReservationResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        viewBack = view;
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
        CompanyPolicyReservationResultActivity target = this.target;
        // Throws on a second call, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
