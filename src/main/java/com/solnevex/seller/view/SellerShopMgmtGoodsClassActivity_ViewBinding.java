/*
 * Binds the category screen's title, list, swipe layout, header and footer views and sends
 * back-button clicks to limitClick; unbind clears them again.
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

public class SellerShopMgmtGoodsClassActivity_ViewBinding implements Unbinder {
    private SellerShopMgmtGoodsClassActivity target;

    private View view2131755239;

    /**
     * The one-argument form takes the window's decor view as root, so the content view must be set
     * first.
     */
    @UiThread
    public SellerShopMgmtGoodsClassActivity_ViewBinding(SellerShopMgmtGoodsClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShopMgmtGoodsClassActivity_ViewBinding(SellerShopMgmtGoodsClassActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        // The back view has no target field; it is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        // Debounced: further clicks are dropped until a posted reset runs.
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
        SellerShopMgmtGoodsClassActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;

        // Removing the listener drops its reference to the activity.
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
