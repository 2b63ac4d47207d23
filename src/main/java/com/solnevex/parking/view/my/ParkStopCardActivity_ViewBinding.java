/*
 * Binds ParkStopCardActivity's eight views into its fields and sends clicks on five views (back,
 * date row, confirm, reduce and add) to target.limitClick through ButterKnife's debouncing
 * listeners. The constructor needs the content view in place, since a missing id or a wrong type
 * throws. unbind clears the fields, detaches the listeners, and throws if called again.
 */
package com.solnevex.parking.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkStopCardActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private ParkStopCardActivity target;

    /**
     * Only the clickable views are kept; none of them has a field in the activity, so unbind needs
     * these references to detach the listeners.
     */
    private View backView;
    private View llDateView;
    private View confirmView;
    private View reduceView;
    private View addView;

    @UiThread
    public ParkStopCardActivity_ViewBinding(ParkStopCardActivity target) {
        // The decor view makes the whole window the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkStopCardActivity_ViewBinding(final ParkStopCardActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
        target.mTvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'mTvValidPeriod'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'mTvAfter'", TextView.class);
        // The count field must be an EditText, because the activity attaches its text watcher to
        // it.
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Each clickable view gets its own debouncing listener, and all of them forward to the
        // same limitClick, which branches on the view id.
        View view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'limitClick'");
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'limitClick'");
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'limitClick'");
        addView = view;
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
        ParkStopCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any further unbind call hits the guard above.
        this.target = null;

        target.mTitle = null;
        target.mTvNum = null;
        target.mTvParkingName = null;
        target.mTvValidPeriod = null;
        target.mTvDate = null;
        target.mTvAfter = null;
        target.mEtCount = null;
        target.mTvTip = null;

        // Removing the listeners drops their references to the activity, since each anonymous
        // listener holds the target.
        backView.setOnClickListener(null);
        backView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
