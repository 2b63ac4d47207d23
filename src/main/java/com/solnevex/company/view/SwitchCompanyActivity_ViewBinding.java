/*
 * Connects SwitchCompanyActivity's view fields and click handler to its layout, and later releases
 * them. The constructor finds each view by id in the source view, casts it into the activity's
 * field, and gives four clickable views a DebouncingOnClickListener that forwards to limitClick.
 * unbind then nulls those fields and listeners. It may run only once after construction, and a
 * second call throws.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

public class SwitchCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private SwitchCompanyActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners.
     */
    private View viewMore;
    private View viewBack;
    private View viewCreateCompany;
    private View viewApplyCompany;

    @UiThread
    public SwitchCompanyActivity_ViewBinding(SwitchCompanyActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchCompanyActivity_ViewBinding(final SwitchCompanyActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // One lookup serves both the mMore field and its click listener, and the required lookups
        // fail at bind time if the id is not in the layout.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.iv_more, "field 'mMore'", ImageView.class);
        viewMore = view;
        // The debouncing listener ignores further taps until the current one has been handled on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mLlNoCompany = Utils.findRequiredViewAsType(source, R.id.ll_no_company, "field 'mLlNoCompany'", LinearLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);

        // Back, create and apply are bound only for clicks, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.create_company, "method 'limitClick'");
        viewCreateCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.apply_company, "method 'limitClick'");
        viewApplyCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchCompanyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so any later call hits the exception above.
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.mLlNoCompany = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Each listener holds the activity, so removing the listeners and dropping the view
        // references lets both be released.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCreateCompany.setOnClickListener(null);
        viewCreateCompany = null;
        viewApplyCompany.setOnClickListener(null);
        viewApplyCompany = null;
    }
}
