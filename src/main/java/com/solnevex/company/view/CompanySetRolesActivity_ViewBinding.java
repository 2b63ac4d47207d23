/*
 * Binds the role screen's list and refresh layout into the activity and routes back and confirm
 * taps to its limitClick through debounced listeners. Neither clickable view is stored in an
 * activity field. The binder keeps them itself so unbind can detach their listeners after clearing
 * the two fields.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

public class CompanySetRolesActivity_ViewBinding implements Unbinder {
    private CompanySetRolesActivity target;

    /**
     * Held only for unbind, since the activity has no fields for these two views.
     */
    private View mBackView;
    private View mConfirmView;

    @UiThread
    public CompanySetRolesActivity_ViewBinding(CompanySetRolesActivity target) {
        // Searches the window's decor view for every required id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySetRolesActivity_ViewBinding(final CompanySetRolesActivity target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        // The refresh layout is looked up by the swipeToLoadLayout id, and a missing view makes
        // this lookup throw.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        mBackView = view;
        // Back and confirm share limitClick. The debouncing listener drops repeat taps before the
        // next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'limitClick'");
        mConfirmView = view;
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
        CompanySetRolesActivity target = this.target;
        // Calling unbind a second time throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Clears the listeners before dropping the views so they stop referencing the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mConfirmView.setOnClickListener(null);
        mConfirmView = null;
    }
}
