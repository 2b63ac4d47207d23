/*
 * Binds ParkShuttleBusFragment's views from a source view: each field is filled by a required
 * lookup of a fixed id. The tip_del view gets a debounced click listener that calls limitClick.
 * unbind reverses this, nulling every bound field and the listener, and may be called only once.
 */
package com.solnevex.travels.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.travels.R;

/**
 * 园区班车
 */
public class ParkShuttleBusFragment_ViewBinding implements Unbinder {
    private ParkShuttleBusFragment target;

    /**
     * Kept so that unbind can remove the click listener from the tip_del view.
     */
    private View view2131755746;

    @UiThread
    public ParkShuttleBusFragment_ViewBinding(final ParkShuttleBusFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLlTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'mLlTripTip'", LinearLayout.class);
        // A required lookup throws, naming the field or method, if the id is missing from the
        // source view.
        view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
        view2131755746 = view;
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
        ParkShuttleBusFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
        target.mTvTip = null;
        target.mLlTripTip = null;

        view2131755746.setOnClickListener(null);
        view2131755746 = null;
    }
}
