/*
 * Connects ParkingReservationSuccessActivity's four text fields to views found under a given root
 * view. It also routes clicks on back, tv_down, tv_delay and tv_more to the activity's limitClick
 * through debouncing listeners. Each clickable view is kept in a field so that unbind can detach
 * its listener; unbind also clears the target's fields and may run only once.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingReservationSuccessActivity_ViewBinding implements Unbinder {
    private ParkingReservationSuccessActivity target;
    private View view2131755268;
    private View view2131755740;
    private View view2131755741;
    private View view2131755742;

    @UiThread
    public ParkingReservationSuccessActivity_ViewBinding(ParkingReservationSuccessActivity target) {
        // Uses the activity's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingReservationSuccessActivity_ViewBinding(final ParkingReservationSuccessActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or has another type; the quoted text names the field in
        // that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        View view;

        // The same local variable is reused for each clickable view, and the field set on the next
        // line keeps the reference that unbind needs.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755268 = view;
        // The debouncing listener drops clicks that arrive before the previous click's reset has
        // run, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down, "method 'limitClick'");
        view2131755740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delay, "method 'limitClick'");
        view2131755741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'limitClick'");
        view2131755742 = view;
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
        ParkingReservationSuccessActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvArea = null;
        target.mTvNum = null;
        target.mTvTime = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes that capture target.
        view2131755268.setOnClickListener(null);
        view2131755268 = null;
        view2131755740.setOnClickListener(null);
        view2131755740 = null;
        view2131755741.setOnClickListener(null);
        view2131755741 = null;
        view2131755742.setOnClickListener(null);
        view2131755742 = null;
    }
}
