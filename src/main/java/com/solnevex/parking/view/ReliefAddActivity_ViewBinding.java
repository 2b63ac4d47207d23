/*
 * Fills the activity's view fields from a source view and routes clicks on seven views to
 * limitClick, then undoes all of it in unbind. The constructor looks up each view by id and
 * assigns it to the matching field. For each clickable view it also keeps a reference here, so the
 * listener can be removed later. Clicks go through DebouncingOnClickListener, which ignores
 * further clicks posted before the first has been handled. unbind may run only once after
 * construction; it clears the activity's fields and detaches every listener set here.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.R;

public class ReliefAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private ReliefAddActivity target;

    /**
     * Clickable views, held only so that unbind can detach their listeners.
     */
    private View viewSearch;
    private View viewBack;
    private View viewReliefPrice;
    private View viewReliefTime;
    private View viewParking;
    private View viewCopy;
    private View viewPaste;

    @UiThread
    public ReliefAddActivity_ViewBinding(ReliefAddActivity target) {
        // Binding from the activity alone uses its window's decor view as the root, so ids are
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReliefAddActivity_ViewBinding(final ReliefAddActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException naming the field when an id is missing
        // from the layout, so a layout mismatch fails at bind time instead of leaving a null
        // field.
        target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
        // search is both a field and a click target, so the view is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relief_price, "field 'mReliefPrice' and method 'limitClick'");
        target.mReliefPrice = Utils.castView(view, R.id.relief_price, "field 'mReliefPrice'", TextView.class);
        viewReliefPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relief_time, "field 'mReliefTime' and method 'limitClick'");
        target.mReliefTime = Utils.castView(view, R.id.relief_time, "field 'mReliefTime'", TextView.class);
        viewReliefTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", CleanEditText.class);
        target.mTvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'mTvParking'", TextView.class);
        target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'mLlContain'", LinearLayout.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // back, ll_parking, tv_copy and tv_paste have no field; they are looked up only to attach
        // the click handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parking, "method 'limitClick'");
        viewParking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
        viewPaste = view;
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
        ReliefAddActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.mCarNumView = null;
        target.mKeyboardView = null;
        target.mSearch = null;
        target.mTitle = null;
        target.mReliefPrice = null;
        target.mReliefTime = null;
        target.mEtPrice = null;
        target.mTvParking = null;
        target.mLlContain = null;
        target.mLlSearch = null;
        target.mTvPrice = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls back into the activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewReliefPrice.setOnClickListener(null);
        viewReliefPrice = null;
        viewReliefTime.setOnClickListener(null);
        viewReliefTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewParking.setOnClickListener(null);
        viewParking = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewPaste.setOnClickListener(null);
        viewPaste = null;
    }
}
