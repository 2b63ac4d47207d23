/*
 * Binds SellerPromSelectOrderActivity's views and routes clicks on the back and more buttons to
 * its limitClick. The constructor looks up every view under a root, assigns the target's fields
 * and installs click listeners. unbind reverses that by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromSelectOrderActivity_ViewBinding implements Unbinder {
    private SellerPromSelectOrderActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    private View view2131755571;
    private View view2131755239;

    @UiThread
    public SellerPromSelectOrderActivity_ViewBinding(SellerPromSelectOrderActivity target) {
        // With no root given, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerPromSelectOrderActivity_ViewBinding(final SellerPromSelectOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        view2131755571 = view;
        // Debounced listener, so rapid repeat taps do not run limitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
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
        SellerPromSelectOrderActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.more = null;
        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;

        view2131755571.setOnClickListener(null);
        view2131755571 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
