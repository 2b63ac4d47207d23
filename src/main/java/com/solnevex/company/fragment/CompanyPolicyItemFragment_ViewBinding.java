/*
 * Puts CompanyPolicyItemFragment's load-more footer, list and pull-to-refresh layout into its
 * fields from the root view passed in, and nulls them again in unbind(). The caller supplies the
 * fragment's inflated view, since no constructor looks elsewhere. Each findRequiredViewAsType
 * throws when its ID is missing or the view has another type, so a layout change fails at binding.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

/**
 * Binds CompanyPolicyItemFragment's refresh_layout views: footer, list and pull-to-refresh layout.
 * unbind releases them.
 */
public class CompanyPolicyItemFragment_ViewBinding implements Unbinder {
    private CompanyPolicyItemFragment target;

    @UiThread
    public CompanyPolicyItemFragment_ViewBinding(CompanyPolicyItemFragment target, View source) {
        this.target = target;

        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        // Typed as plain RecyclerView, so any RecyclerView subclass satisfies the cast.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyPolicyItemFragment target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the fragment holds no references to these views until a new binding is
        // made.
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
    }
}
