/*
 * Wires InvoiceBillingDetailActivity to its layout. The constructor finds the title and
 * item-management views in source and assigns them to the activity's fields. It then gives back,
 * rl_next, rl_detail and rl_email a DebouncingOnClickListener that forwards to target.limitClick.
 * The one-argument constructor uses the window's decor view as source. unbind undoes all of this,
 * and it may be called only once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;
import com.solnevex.deliveryaddress.dialog.LinItemContentLeftView;

public class InvoiceBillingDetailActivity_ViewBinding implements Unbinder {
    private InvoiceBillingDetailActivity target;

    /**
     * These references to the clickable views are kept so that unbind can detach their listeners
     * later.
     */
    private View view2131755493;
    private View view2131755492;
    private View view2131755494;
    private View view2131755251;

    @UiThread
    public InvoiceBillingDetailActivity_ViewBinding(InvoiceBillingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceBillingDetailActivity_ViewBinding(final InvoiceBillingDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found in source, quoting the
        // description string; it also throws when the view is not of the given class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mItemManagementView = Utils.findRequiredViewAsType(source, R.id.item_management_view, "field 'mItemManagementView'", LinItemContentLeftView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755251 = view;
        // Butter Knife's debouncing listener ignores further clicks until its re-enable post runs
        // on the main thread. Rapid taps on any of these four views therefore reach limitClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "method 'limitClick'");
        view2131755493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail, "method 'limitClick'");
        view2131755492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'limitClick'");
        view2131755494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InvoiceBillingDetailActivity target = this.target;
        // Calling unbind a second time throws. target is cleared before the fields are reset, so a
        // failure part-way still marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mItemManagementView = null;

        // The anonymous listeners capture target, so detaching them lets the activity be collected
        // after unbind.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755493.setOnClickListener(null);
        view2131755493 = null;
        view2131755492.setOnClickListener(null);
        view2131755492 = null;
        view2131755494.setOnClickListener(null);
        view2131755494 = null;
    }
}
