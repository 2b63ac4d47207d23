/*
 * Looks up the home activity's views by id in a source view and stores them in its fields. It also
 * sends clicks on three views to limitClick. The one-argument constructor uses the window's decor
 * view as that source, and unbind undoes both the fields and the listeners.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.SolneVexAdvBanner;

public class CompanyServiceHomeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private CompanyServiceHomeActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131755379;
    private View view2131755260;
    private View view2131755232;

    @UiThread
    public CompanyServiceHomeActivity_ViewBinding(CompanyServiceHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyServiceHomeActivity_ViewBinding(final CompanyServiceHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A single lookup both fills mIvMore and registers the click listener on the same view.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131755379 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SolneVexAdvBanner.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
        target.serviceSupportRv = Utils.findRequiredViewAsType(source, R.id.service_support_rv, "field 'serviceSupportRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_service_provider, "method 'limitClick'");
        view2131755232 = view;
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
        CompanyServiceHomeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIvMore = null;
        target.mBanner = null;
        target.mSwipeToLoadLayout = null;
        target.mInfoRv = null;
        target.serviceSupportRv = null;

        // Removing the listeners drops the views' references to the activity's click handler.
        view2131755379.setOnClickListener(null);
        view2131755379 = null;
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
        view2131755232.setOnClickListener(null);
        view2131755232 = null;
    }
}
