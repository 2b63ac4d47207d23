/*
 * Connects CompanyUnitListActivity's annotated view fields and its limitClick handler to the views
 * of its layout. The constructor finds each required view under a root view (the window's decor
 * view in the one-argument form), assigns the title, list, swipe layout and "more" fields, and
 * sends clicks on "more" and back to limitClick through debouncing listeners. The two clickable
 * views are kept so that unbind can detach their listeners and clear every reference, and unbind
 * may run only once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

/**
 * <p>
 * 功能: 组织架构-部门列表
 */

public class CompanyUnitListActivity_ViewBinding implements Unbinder {
    private CompanyUnitListActivity target;

    private View view2131755239;
    private View view2131755414;

    @UiThread
    public CompanyUnitListActivity_ViewBinding(CompanyUnitListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyUnitListActivity_ViewBinding(final CompanyUnitListActivity target, View source) {
        this.target = target;

        View view;
        // The "more" view is both a field and a click target, so a single lookup serves both. A
        // missing id throws at bind time.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Back is only a click target and gets no field, so the view is kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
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
        CompanyUnitListActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMore = null;
        target.mTitle = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Detaching the listeners stops the views from holding the activity after unbind.
        view2131755414.setOnClickListener(null);
        view2131755414 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
