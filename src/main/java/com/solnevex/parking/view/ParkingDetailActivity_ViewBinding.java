/*
 * Connects ParkingDetailActivity to its views. The constructor looks up each required view by id,
 * casts it and stores it in the activity's package-visible fields. It gives nine clickable views a
 * debounced listener that forwards to limitClick. It keeps the target and those nine views so
 * unbind can clear them all; unbind may run once, and a second call throws.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AnimTextView;
import com.solnevex.library.widget.MagicProgressCircle;
import com.solnevex.parking.R;

public class ParkingDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private ParkingDetailActivity target;
    /**
     * Views that got click listeners, kept only so unbind can detach them.
     */
    private View collectView;
    private View standardIvView;
    private View reservationBookView;
    private View reservationIvView;
    private View shareBookView;
    private View shareIvView;
    private View backIvView;
    private View shareClickView;
    private View navigationView;

    @UiThread
    public ParkingDetailActivity_ViewBinding(ParkingDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingDetailActivity_ViewBinding(final ParkingDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, naming the field and method in its
        // message; the same view is then cast, stored and made clickable.
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'limitClick'");
        target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        collectView = view;
        // Debounced wrapper: clicks in quick succession are dropped before they reach limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // Display-only views are found and cast in one call; only the activity field refers to
        // them.
        target.mParkingMpc = Utils.findRequiredViewAsType(source, R.id.parking_mpc, "field 'mParkingMpc'", MagicProgressCircle.class);
        target.mParkingTv = Utils.findRequiredViewAsType(source, R.id.parking_tv, "field 'mParkingTv'", AnimTextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
        target.mParkingNum = Utils.findRequiredViewAsType(source, R.id.parking_num, "field 'mParkingNum'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.standard_iv, "field 'mStandardIv' and method 'limitClick'");
        target.mStandardIv = Utils.castView(view, R.id.standard_iv, "field 'mStandardIv'", ImageView.class);
        standardIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mStandardRv = Utils.findRequiredViewAsType(source, R.id.standard_rv, "field 'mStandardRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.reservation_book, "field 'mReservationBook' and method 'limitClick'");
        target.mReservationBook = Utils.castView(view, R.id.reservation_book, "field 'mReservationBook'", TextView.class);
        reservationBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reservation_iv, "field 'mReservationIv' and method 'limitClick'");
        target.mReservationIv = Utils.castView(view, R.id.reservation_iv, "field 'mReservationIv'", ImageView.class);
        reservationIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mReservationRv = Utils.findRequiredViewAsType(source, R.id.reservation_rv, "field 'mReservationRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.share_book, "field 'mShareBook' and method 'limitClick'");
        target.mShareBook = Utils.castView(view, R.id.share_book, "field 'mShareBook'", TextView.class);
        shareBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'limitClick'");
        target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
        shareIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mShareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'mShareRv'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
        target.mStandard = Utils.findRequiredViewAsType(source, R.id.standard_tv, "field 'mStandard'", TextView.class);
        target.mTvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'mTvReservation'", TextView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        // Back, share and navigation views are only clicked, never assigned to activity fields, so
        // just the listener and the local reference are kept.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'limitClick'");
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'limitClick'");
        navigationView = view;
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
        // Copied to a local so the field can be nulled first; a second unbind then sees null and
        // throws.
        ParkingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so it no longer holds the old view hierarchy.
        target.mIvCollect = null;
        target.mParkingMpc = null;
        target.mParkingTv = null;
        target.mTvTotal = null;
        target.mTvParkingName = null;
        target.mParkingNum = null;
        target.mTvPayType = null;
        target.mStandardIv = null;
        target.mStandardRv = null;
        target.mReservationBook = null;
        target.mReservationIv = null;
        target.mReservationRv = null;
        target.mShareBook = null;
        target.mShareIv = null;
        target.mShareRv = null;
        target.mNestedScrollView = null;
        target.mTvStandard = null;
        target.mStandard = null;
        target.mTvReservation = null;
        target.mTvShare = null;
        target.mTvTitle = null;

        // Listeners are detached as well, since each captures target and would otherwise keep the
        // activity reachable from the view.
        collectView.setOnClickListener(null);
        collectView = null;
        standardIvView.setOnClickListener(null);
        standardIvView = null;
        reservationBookView.setOnClickListener(null);
        reservationBookView = null;
        reservationIvView.setOnClickListener(null);
        reservationIvView = null;
        shareBookView.setOnClickListener(null);
        shareBookView = null;
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
