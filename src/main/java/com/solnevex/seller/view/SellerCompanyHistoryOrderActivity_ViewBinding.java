/*
 * Binds the activity's views and click handlers: each required view id is found in the source view
 * and assigned to the activity's package-visible fields, and unbind undoes this. The one-argument
 * constructor uses the window's decor view as the source. Clicks on select_order_lin and back both
 * go through DebouncingOnClickListener into limitClick, which tells them apart by view id. unbind
 * works once; a second call throws because target is cleared first.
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
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCompanyHistoryOrderActivity_ViewBinding implements Unbinder {
    private SellerCompanyHistoryOrderActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View selectOrderLinView;
    private View backView;

    @UiThread
    public SellerCompanyHistoryOrderActivity_ViewBinding(SellerCompanyHistoryOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCompanyHistoryOrderActivity_ViewBinding(SellerCompanyHistoryOrderActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.tabSelecctImg = Utils.findRequiredViewAsType(source, R.id.tab_selecct_img, "field 'tabSelecctImg'", ImageView.class);
        View view;
        // This view is both stored in a field and wired to limitClick, so the lookup message names
        // both.
        view = Utils.findRequiredView(source, R.id.select_order_lin, "field 'selectOrderLin' and method 'limitClick'");
        target.selectOrderLin = Utils.castView(view, R.id.select_order_lin, "field 'selectOrderLin'", LinearLayout.class);
        selectOrderLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.historyLin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'historyLin'", LinearLayout.class);
        // The back view is only wired to the click, with no activity field.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        SellerCompanyHistoryOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind hits the exception above
        // instead of touching the fields again.
        this.target = null;

        target.mTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;
        target.tabSelecctImg = null;
        target.selectOrderLin = null;
        target.historyLin = null;

        // Removing the listeners stops a later click from calling limitClick on an activity whose
        // fields are now null.
        selectOrderLinView.setOnClickListener(null);
        selectOrderLinView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
