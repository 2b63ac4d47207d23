/*
 * Connects HouseDetailActivity's annotated fields and its back-button handler to views in its
 * layout. The constructor looks up each view by id, assigns it to the activity's field and routes
 * back clicks to limitClick. unbind clears those fields and the listener, and it may run only once
 * per binding.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class HouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and a null value marks the binding as already cleared.
     */
    private HouseDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View backView;

    @UiThread
    public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and the string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mCertNo = Utils.findRequiredViewAsType(source, R.id.cert_no, "field 'mCertNo'", TextView.class);
        target.mCertType = Utils.findRequiredViewAsType(source, R.id.cert_type, "field 'mCertType'", TextView.class);
        target.mPropertyType = Utils.findRequiredViewAsType(source, R.id.property_type, "field 'mPropertyType'", TextView.class);
        target.mUseState = Utils.findRequiredViewAsType(source, R.id.use_state, "field 'mUseState'", TextView.class);
        target.mAdmissionTime = Utils.findRequiredViewAsType(source, R.id.admission_time, "field 'mAdmissionTime'", TextView.class);
        target.mLeaseTime = Utils.findRequiredViewAsType(source, R.id.lease_time, "field 'mLeaseTime'", TextView.class);
        target.mBuildArea = Utils.findRequiredViewAsType(source, R.id.build_area, "field 'mBuildArea'", TextView.class);
        target.mUsableArea = Utils.findRequiredViewAsType(source, R.id.usable_area, "field 'mUsableArea'", TextView.class);
        target.mApartment = Utils.findRequiredViewAsType(source, R.id.apartment, "field 'mApartment'", TextView.class);
        target.mRenovation = Utils.findRequiredViewAsType(source, R.id.renovation, "field 'mRenovation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the next main-thread post, so a fast double tap on back calls limitClick once.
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
        HouseDetailActivity target = this.target;
        // A second call throws IllegalStateException instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity holds no views after unbinding.
        target.title = null;
        target.mCertNo = null;
        target.mCertType = null;
        target.mPropertyType = null;
        target.mUseState = null;
        target.mAdmissionTime = null;
        target.mLeaseTime = null;
        target.mBuildArea = null;
        target.mUsableArea = null;
        target.mApartment = null;
        target.mRenovation = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
