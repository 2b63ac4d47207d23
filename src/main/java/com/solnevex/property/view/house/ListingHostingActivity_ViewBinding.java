/*
 * Butter Knife binder for ListingHostingActivity. It looks up each annotated view under a root
 * view, casts it and stores it in the activity's field, and routes clicks on the six limitClick
 * views to that method through debouncing listeners. Each clickable view is kept here so unbind
 * can detach its listener. unbind then clears every field it set.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLRoundBanner;
import com.solnevex.property.R;

public class ListingHostingActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private ListingHostingActivity target;

    /**
     * References to the click targets, needed only so unbind can remove their listeners.
     */
    private View llOfficeSpaceView;
    private View backView;
    private View tvSearchView;
    private View llAreaView;
    private View llPriceView;
    private View llSortView;

    @UiThread
    public ListingHostingActivity_ViewBinding(ListingHostingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListingHostingActivity_ViewBinding(final ListingHostingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is missing under source or the view has
        // the wrong type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ZLRoundBanner.class);
        // ll_office_space is both a field and a click target, so it is found once, cast for the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_office_space, "field 'mLlOfficeSpace' and method 'limitClick'");
        target.mLlOfficeSpace = Utils.castView(view, R.id.ll_office_space, "field 'mLlOfficeSpace'", LinearLayout.class);
        llOfficeSpaceView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding one to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mIvOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'mIvOffice'", ImageView.class);
        target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
        target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
        target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
        // This is the activity's shortcut grid; the popup's list with the same id is inflated
        // separately and is not bound here.
        target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "method 'limitClick'");
        llAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'limitClick'");
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort, "method 'limitClick'");
        llSortView = view;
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
        ListingHostingActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding views after unbinding.
        target.mBanner = null;
        target.mLlOfficeSpace = null;
        target.mTvOffice = null;
        target.mTvArea = null;
        target.mTvPrice = null;
        target.mTvSort = null;
        target.mAppBar = null;
        target.mSwipeTarget = null;
        target.mIvOffice = null;
        target.mIvArea = null;
        target.mIvPrice = null;
        target.mIvSort = null;
        target.mRvType = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the activity.
        llOfficeSpaceView.setOnClickListener(null);
        llOfficeSpaceView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        llSortView.setOnClickListener(null);
        llSortView = null;
    }
}
