/*
 * Connects the comment list screen's views and clicks. The constructor looks up the title, the
 * RecyclerView, the swipe layout and its header and footer in a root view, and assigns each to the
 * activity's field. Clicks on the back and more views go to limitClick through a debouncing
 * listener. unbind nulls those fields, detaches both listeners and clears the target, so a second
 * call throws IllegalStateException.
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

public class SellerShopCommentListActivity_ViewBinding implements Unbinder {
    private SellerShopCommentListActivity target;

    /**
     * Keeps the back and more views so unbind can remove their click listeners.
     */
    private View view2131755239;
    private View view2131755571;

    @UiThread
    public SellerShopCommentListActivity_ViewBinding(SellerShopCommentListActivity target) {
        // The decor view as root lets the lookups reach every view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShopCommentListActivity_ViewBinding(final SellerShopCommentListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        // Binds swipeToLoadLayout from this id; the activity's refresh and load-more listeners are
        // set on whatever view lands here.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        // The more view's click also reaches limitClick, which on the list screen only handles
        // back.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
        view2131755571 = view;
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
        SellerShopCommentListActivity target = this.target;
        // The target is set to null on the first unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;

        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
    }
}
