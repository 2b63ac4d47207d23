/*
 * Binds the views of ParkCardRenewActivity's layout into the activity's fields and sends clicks on
 * five views (more, reduce, back, add and confirm) to target.limitClick. The binding constructor
 * has to run after the activity's content view is set, because each lookup is required:
 * ButterKnife's Utils throws when an id is missing or the view has the wrong type. unbind undoes
 * all of this once, by clearing the fields and detaching the listeners, and any later call throws.
 */
package com.solnevex.parking.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkCardRenewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind; null marks bindings that are already cleared.
     */
    private ParkCardRenewActivity target;

    /**
     * Views that carry a click listener are kept here so unbind can detach them; back, add and
     * confirm have no activity field, so these are their only references.
     */
    private View moreView;
    private View reduceView;
    private View backView;
    private View addView;
    private View confirmView;

    @UiThread
    public ParkCardRenewActivity_ViewBinding(ParkCardRenewActivity target) {
        // With no explicit source, the window's decor view is the search root, so ids anywhere in
        // the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkCardRenewActivity_ViewBinding(final ParkCardRenewActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // One lookup serves both the mMore field and its click listener; the description string
        // only appears in the exception message when the view is absent.
        View view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a fast double tap does not call limitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'mIvReduce' and method 'limitClick'");
        target.mIvReduce = Utils.castView(view, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        // Back, add and confirm are only wired for clicks; the activity has no field for them, so
        // only the listener is set.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
        confirmView = view;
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
        ParkCardRenewActivity target = this.target;
        // A second unbind fails loudly here instead of running into null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so that even if a later step throws, the binding
        // already counts as released.
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.mTvCarNum = null;
        target.mTvParkingName = null;
        target.mTvPrice = null;
        target.mIvReduce = null;
        target.mTvCount = null;
        target.mTvName = null;
        target.mTvCompany = null;
        target.mTvTel = null;
        target.mTvTime = null;
        target.mTvTotal = null;
        target.mLlTime = null;

        // Detaching each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable after unbind.
        moreView.setOnClickListener(null);
        moreView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
