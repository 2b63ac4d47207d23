/*
 * Connects TravelFragment's annotated fields and its limitClick handler to views found in the
 * inflated layout, and undoes that in unbind. The constructor looks up each id in source and
 * assigns eleven fields; ten ids also get a DebouncingOnClickListener that forwards to
 * target.limitClick. Each clickable view is kept in a field so unbind can detach its listener.
 * unbind is meant to run once, after which both the fragment's view fields and this object's
 * references are null.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.solnevex.library.widget.HeaderView;

public class TravelFragment_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound flag: unbind sets it to null and a second call throws.
     */
    private TravelFragment target;

    /**
     * One field per clickable id, held only so unbind can remove the listener; the names are used
     * as they stand.
     */
    private View view2131756867;
    private View view2131756868;
    private View view2131756869;
    private View view2131756858;
    private View view2131756859;
    private View view2131756860;
    private View view2131756861;
    private View view2131756863;
    private View view2131756865;
    private View view2131756880;

    @UiThread
    public TravelFragment_ViewBinding(final TravelFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", NestedScrollView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mLineRv = Utils.findRequiredViewAsType(source, R.id.line_rv, "field 'mLineRv'", ShimmerRecyclerView.class);
        target.mTravelRv = Utils.findRequiredViewAsType(source, R.id.travel_rv, "field 'mTravelRv'", RecyclerView.class);
        target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
        target.mLlTravel = Utils.findRequiredViewAsType(source, R.id.ll_travel, "field 'mLlTravel'", LinearLayout.class);
        target.mLlPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'mLlPublish'", LinearLayout.class);

        // The three tab views are both fields and click targets, so one findRequiredView lookup
        // serves both, followed by castView for the typed field.
        View view = Utils.findRequiredView(source, R.id.tv_publish_bus, "field 'mTvPublishBus' and method 'limitClick'");
        target.mTvPublishBus = Utils.castView(view, R.id.tv_publish_bus, "field 'mTvPublishBus'", TextView.class);
        view2131756867 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
        // limitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'limitClick'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        view2131756868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_net, "field 'mTvNet' and method 'limitClick'");
        target.mTvNet = Utils.castView(view, R.id.tv_net, "field 'mTvNet'", TextView.class);
        view2131756869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // The remaining seven ids have no field in the fragment and only get a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.month_card, "method 'limitClick'");
        view2131756858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.stop_payment, "method 'limitClick'");
        view2131756859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.reserve_parking_space, "method 'limitClick'");
        view2131756860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.auto_findcar, "method 'limitClick'");
        view2131756861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bus, "method 'limitClick'");
        view2131756863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_add_line, "method 'limitClick'");
        view2131756865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // limitClick handles re_load by calling onRefresh.
        view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
        view2131756880 = view;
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
        // Copying to a local and clearing the field first makes a second unbind hit the
        // IllegalStateException instead of nulling again.
        TravelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields, such as a late network callback,
        // finds null.
        target.mSwipeRefreshHeader = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mLineRv = null;
        target.mTravelRv = null;
        target.mLlNetWorkAnomaly = null;
        target.mLlTravel = null;
        target.mLlPublish = null;
        target.mTvPublishBus = null;
        target.mTvShare = null;
        target.mTvNet = null;

        // Removing the listeners drops each view's reference to the listener and through it to the
        // fragment.
        view2131756867.setOnClickListener(null);
        view2131756867 = null;
        view2131756868.setOnClickListener(null);
        view2131756868 = null;
        view2131756869.setOnClickListener(null);
        view2131756869 = null;
        view2131756858.setOnClickListener(null);
        view2131756858 = null;
        view2131756859.setOnClickListener(null);
        view2131756859 = null;
        view2131756860.setOnClickListener(null);
        view2131756860 = null;
        view2131756861.setOnClickListener(null);
        view2131756861 = null;
        view2131756863.setOnClickListener(null);
        view2131756863 = null;
        view2131756865.setOnClickListener(null);
        view2131756865 = null;
        view2131756880.setOnClickListener(null);
        view2131756880 = null;
    }
}
