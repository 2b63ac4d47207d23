/*
 * Connects SellerServiceProjectActivity's view fields and click handler to its layout. The
 * constructor finds each required view by id, casts it into the matching field, and sends clicks
 * on more, back and select_order_lin to limitClick through debouncing listeners. unbind may run
 * only once; it nulls every bound field and detaches the three listeners, so neither this object
 * nor the activity is still referenced from those views.
 */
package com.solnevex.seller.view;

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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerServiceProjectActivity_ViewBinding implements Unbinder {
    private SellerServiceProjectActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View moreView;
    private View backView;
    private View selectOrderLinView;

    @UiThread
    public SellerServiceProjectActivity_ViewBinding(SellerServiceProjectActivity target) {
        // With only the activity given, views are looked up in its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerServiceProjectActivity_ViewBinding(final SellerServiceProjectActivity target, View source) {
        this.target = target;

        View view;
        // more is both a field and a click target, so it is looked up once and used for both.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.subSwipeTarget = Utils.findRequiredViewAsType(source, R.id.sub_swipe_target, "field 'subSwipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mTopTag = Utils.findRequiredViewAsType(source, R.id.top_tag, "field 'mTopTag'", LinearLayout.class);
        target.historyLin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'historyLin'", LinearLayout.class);
        target.tabSelecctImg = Utils.findRequiredViewAsType(source, R.id.tab_selecct_img, "field 'tabSelecctImg'", ImageView.class);
        // back and select_order_lin have no fields; they are looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_order_lin, "method 'limitClick'");
        selectOrderLinView = view;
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
        SellerServiceProjectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.more = null;
        target.title = null;
        target.swipeTarget = null;
        target.subSwipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mTopTag = null;
        target.historyLin = null;
        target.tabSelecctImg = null;

        // Clearing the listeners stops these views from holding the anonymous listeners and,
        // through them, the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        selectOrderLinView.setOnClickListener(null);
        selectOrderLinView = null;
    }
}
