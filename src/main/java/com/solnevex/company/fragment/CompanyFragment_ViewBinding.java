/*
 * Puts CompanyFragment's list and pull-to-refresh layout into its fields from the root view passed
 * in, then nulls them in unbind(). There is only the two-argument constructor, so the caller
 * supplies the fragment's inflated view. findRequiredViewAsType throws if either ID is missing or
 * the view has another type.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.company.R;

/**
 * Binds CompanyFragment's list (swipe_target) and its pull-to-refresh layout (swipeToLoadLayout)
 * in company_home_list. unbind releases them.
 */
public class CompanyFragment_ViewBinding implements Unbinder {
    private CompanyFragment target;

    @UiThread
    public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
        this.target = target;

        // The list must be a ShimmerRecyclerView in the layout, or this cast fails.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyFragment target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
    }
}
