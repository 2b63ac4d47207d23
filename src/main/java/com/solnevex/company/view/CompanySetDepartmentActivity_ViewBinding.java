/*
 * Binds the department screen's list, refresh layout, confirm and title views into the activity,
 * and sends confirm and back taps to its limitClick. Confirm is looked up once and used both as
 * the typed mTvConfirm field and as a click target. unbind nulls those fields and detaches both
 * listeners.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

public class CompanySetDepartmentActivity_ViewBinding implements Unbinder {
    private CompanySetDepartmentActivity target;

    /**
     * Held only so unbind can detach the listeners. mConfirmView is the same view object stored in
     * target.mTvConfirm.
     */
    private View mConfirmView;
    private View mBackView;

    @UiThread
    public CompanySetDepartmentActivity_ViewBinding(CompanySetDepartmentActivity target) {
        // Looks up ids from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySetDepartmentActivity_ViewBinding(final CompanySetDepartmentActivity target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        View view;
        // A missing view throws from the lookup, with this text naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mTvConfirm' and method 'limitClick'");
        target.mTvConfirm = Utils.castView(view, R.id.confirm, "field 'mTvConfirm'", TextView.class);
        mConfirmView = view;
        // Repeat taps before the next frame are ignored by the debouncing listener, so confirm
        // fires limitClick once per frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        mBackView = view;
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
        CompanySetDepartmentActivity target = this.target;
        // Guards against a second unbind. After the first call, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mTvConfirm = null;
        target.mTvTitle = null;

        // Listeners are cleared so the views no longer reference the activity through the
        // anonymous classes.
        mConfirmView.setOnClickListener(null);
        mConfirmView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
