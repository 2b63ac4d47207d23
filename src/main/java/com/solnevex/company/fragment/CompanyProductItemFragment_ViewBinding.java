/*
 * Connects four views of a fragment's inflated layout to fields on the fragment, then clears them
 * again in unbind. The constructor needs the root view the fragment has already inflated, because
 * each id is looked up under that root. The fields stay set from construction until the single
 * allowed unbind call, after which the fragment must not use them.
 */
package com.solnevex.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CompanyProductItemFragment's company_product_top_item views: sub-category indicator, list,
 * footer and pull-to-refresh layout. unbind releases them.
 */
public class CompanyProductItemFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private CompanyProductItemFragment target;

    @UiThread
    public CompanyProductItemFragment_ViewBinding(CompanyProductItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. A layout that drops or retypes one of these ids therefore fails at bind
        // time, not later when the field is used.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyProductItemFragment target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment no longer holds the old view tree, so those
        // views can be freed while the fragment object lives on.
        target.mSwipeToLoadLayout = null;
        target.mSwipeTarget = null;
        target.mSwipeLoadMoreFooter = null;
        target.mMagicIndicator = null;
    }
}
