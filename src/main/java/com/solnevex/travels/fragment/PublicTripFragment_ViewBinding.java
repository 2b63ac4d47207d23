/*
 * Binds PublicTripFragment's three grid RecyclerViews by required id lookups and clears them in
 * unbind, which throws if the bindings were already cleared.
 */
package com.solnevex.travels.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

/**
 * 公共班车
 */
public class PublicTripFragment_ViewBinding implements Unbinder {
    private PublicTripFragment target;

    @UiThread
    public PublicTripFragment_ViewBinding(PublicTripFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not a RecyclerView, and the
        // message names the field.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mRvNetBusTrip = Utils.findRequiredViewAsType(source, R.id.rv_net_bus_trip, "field 'mRvNetBusTrip'", RecyclerView.class);
        target.mRvSharedCar = Utils.findRequiredViewAsType(source, R.id.rv_shared_car, "field 'mRvSharedCar'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a repeat call fails the null check instead of nulling the
        // fields again.
        PublicTripFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwipeTarget = null;
        target.mRvNetBusTrip = null;
        target.mRvSharedCar = null;
    }
}
