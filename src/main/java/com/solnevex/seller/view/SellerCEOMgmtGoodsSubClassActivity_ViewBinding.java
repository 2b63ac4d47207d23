/*
 * Connects the activity's title, RecyclerView, swipe layout, refresh header and load-more footer
 * fields to views found under a root view. It also routes back clicks through a
 * DebouncingOnClickListener to limitClick. The one-argument constructor uses the window decor view
 * as that root, and each required lookup fails with the quoted field name if its view is missing.
 * unbind reverses this by clearing the fields and the back listener.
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
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOMgmtGoodsSubClassActivity_ViewBinding implements Unbinder {
    private SellerCEOMgmtGoodsSubClassActivity target;

    /**
     * Back view kept only so unbind can remove its click listener.
     */
    private View view2131755239;

    @UiThread
    public SellerCEOMgmtGoodsSubClassActivity_ViewBinding(SellerCEOMgmtGoodsSubClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOMgmtGoodsSubClassActivity_ViewBinding(final SellerCEOMgmtGoodsSubClassActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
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
        SellerCEOMgmtGoodsSubClassActivity target = this.target;
        // unbind works once: target is cleared first, so a second call throws. Nulling the fields
        // drops the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;

        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
