/*
 * Connects PartyApplyForActivity to its layout. The constructor looks up each view, casts it into
 * the activity's fields and attaches a debouncing click listener that forwards taps to limitClick;
 * unbind reverses all of this. The view fields keep the clickable views so unbind can detach their
 * listeners. Binding must run on the UI thread after the content view is set, because lookups
 * start from the window's decor view, and unbind may run only once.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.party.R;

public class PartyApplyForActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and cleared by unbind, which treats null as a sign that bindings are already
     * gone.
     */
    private PartyApplyForActivity target;

    private View view2131755287;
    private View view2131755251;
    private View view2131755252;
    private View view2131755284;
    private View view2131755253;

    @UiThread
    public PartyApplyForActivity_ViewBinding(PartyApplyForActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyApplyForActivity_ViewBinding(final PartyApplyForActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // more is stored as mMore and is also made clickable. The message names both roles for the
        // error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755287 = view;
        // The debouncing listener ignores further taps until a reset posted to the main thread has
        // run, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.male, "field 'mMale' and method 'limitClick'");
        target.mMale = Utils.castView(view, R.id.male, "field 'mMale'", TextView.class);
        view2131755251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.female, "field 'mFemale' and method 'limitClick'");
        target.mFemale = Utils.castView(view, R.id.female, "field 'mFemale'", TextView.class);
        view2131755252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // month_of_birth is only displayed. Taps are taken by the separate month_of_birth_lin view
        // bound below.
        target.mMonthOfBirth = Utils.findRequiredViewAsType(source, R.id.month_of_birth, "field 'mMonthOfBirth'", TextView.class);
        // back and month_of_birth_lin have no field in the activity. They are kept here only so
        // unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_of_birth_lin, "method 'limitClick'");
        view2131755253 = view;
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
        PartyApplyForActivity target = this.target;
        // A second unbind throws instead of reaching the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views once bindings end.
        target.mTitle = null;
        target.mMore = null;
        target.mMale = null;
        target.mFemale = null;
        target.mMonthOfBirth = null;

        // Detaching each listener drops the anonymous listeners, which hold the activity through
        // the final target parameter.
        view2131755287.setOnClickListener(null);
        view2131755287 = null;
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755252.setOnClickListener(null);
        view2131755252 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
        view2131755253.setOnClickListener(null);
        view2131755253 = null;
    }
}
