/*
 * Connects the activity's view fields to views looked up in a root view and routes clicks on six
 * views to limitClick. Each click goes through a debouncing listener that suppresses rapid
 * repeats. unbind undoes all of this: it nulls the fields and removes the listeners, and it may
 * run only once per binding.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class MyParkingSpaceShareActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a second call.
     */
    private MyParkingSpaceShareActivity target;

    /**
     * Kept only so unbind can remove the click listener from each of these views.
     */
    private View view2131755242;
    private View view2131755241;
    private View view2131755268;
    private View view2131755695;
    private View view2131755697;
    private View view2131755498;
    @UiThread
    public MyParkingSpaceShareActivity_ViewBinding(MyParkingSpaceShareActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyParkingSpaceShareActivity_ViewBinding(final MyParkingSpaceShareActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type ends in an exception whose message includes
        // the quoted field description.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        // The confirm view is both a field and a click target, so it is looked up once, cast, and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131755498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
        target.mScrollingView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollingView'", NestedScrollView.class);
        // Back, start, end, copy and paste are click targets only and are not stored in activity
        // fields.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start, "method 'limitClick'");
        view2131755695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end, "method 'limitClick'");
        view2131755697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
        view2131755241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
        view2131755242 = view;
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
        MyParkingSpaceShareActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.mTitle = null;
        target.mTvSpace = null;
        target.mTvModel = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvConfirm = null;
        target.mEtName = null;
        target.mCarNumView = null;
        target.mKeyboardView = null;
        target.mScrollingView = null;

        // Removing the listeners drops their references to the activity.
        view2131755498.setOnClickListener(null);
        view2131755498 = null;
        view2131755268.setOnClickListener(null);
        view2131755268 = null;
        view2131755695.setOnClickListener(null);
        view2131755695 = null;
        view2131755697.setOnClickListener(null);
        view2131755697 = null;
        view2131755241.setOnClickListener(null);
        view2131755241 = null;
        view2131755242.setOnClickListener(null);
        view2131755242 = null;
    }
}
