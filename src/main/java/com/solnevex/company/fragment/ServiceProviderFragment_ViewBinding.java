/*
 * Ties three views of a fragment's list layout to fields on the fragment and clears them on
 * unbind. The constructor must get the already inflated root, since every id is resolved under it.
 * The fields are non-null only between construction and the first unbind.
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
import com.solnevex.library.widget.FooterView;

/**
 * Binds ServiceProviderFragment's company_provider_list views: list, footer and pull-to-refresh
 * layout. unbind releases them.
 */
public class ServiceProviderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. Its null state is what the second-call check tests.
     */
    private ServiceProviderFragment target;

    @UiThread
    public ServiceProviderFragment_ViewBinding(ServiceProviderFragment target, View source) {
        this.target = target;

        // The list is typed ShimmerRecyclerView here, so the view under swipe_target in this
        // layout must be that class or the lookup throws.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceProviderFragment target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's fields are null, so fragment code that calls methods on them
        // after unbind gets a NullPointerException.
        target.mSwipeTarget = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
    }
}
