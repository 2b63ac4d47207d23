/*
 * Looks up SMSInvitationActivity's title and list views from the activity's view hierarchy and
 * sends clicks on the back and confirm views to limitClick through debouncing listeners. unbind
 * reverses this exactly once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class SMSInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private SMSInvitationActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view386;
    private View view386b;

    @UiThread
    public SMSInvitationActivity_ViewBinding(SMSInvitationActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SMSInvitationActivity_ViewBinding(final SMSInvitationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is of
        // another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mSwipeTarget'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
        view386 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing a click on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        // Both views call the same limitClick, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
        view386b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSInvitationActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSwipeTarget = null;

        // Detaching the listeners leaves the views holding no reference to the activity.
        view386.setOnClickListener(null);
        view386 = null;
        view386b.setOnClickListener(null);
        view386b = null;


    }
}
