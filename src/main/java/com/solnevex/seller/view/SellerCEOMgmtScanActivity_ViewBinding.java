/*
 * Finds the search screen's list, swipe layout, header, footer and search box under a root view
 * and stores them in SellerCEOMgmtScanActivity. It routes clicks on the back and search views to
 * limitClick, where the activity branches on the view's id. unbind reverses these steps and may
 * run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOMgmtScanActivity_ViewBinding implements Unbinder {
    private SellerCEOMgmtScanActivity target;

    private View backIvView;
    private View searchView;

    @UiThread
    public SellerCEOMgmtScanActivity_ViewBinding(SellerCEOMgmtScanActivity target) {
        // The decor view is the root, so this constructor needs the activity's content layout to
        // be in place already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOMgmtScanActivity_ViewBinding(final SellerCEOMgmtScanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has the wrong type.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
        backIvView = view;
        // The listener passes the tapped view on, so limitClick can tell back_iv from tv_search by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
        searchView = view;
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
        SellerCEOMgmtScanActivity target = this.target;
        // target is nulled right after this check, so a second call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;
        target.etSearch = null;

        // Removing the listeners releases the activity that each anonymous listener captured.
        backIvView.setOnClickListener(null);
        backIvView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
