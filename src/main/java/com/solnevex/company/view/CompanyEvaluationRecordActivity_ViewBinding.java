/*
 * Wires an activity's title, paged list, footer and pull-to-refresh layout to its fields, and
 * sends taps on the back and iv_more views to one shared handler. The one-argument constructor is
 * the usual entry point; it delegates to the two-argument one with the decor view, so it must run
 * after the content view is set. The binding keeps its own references to the two clickable views
 * so that unbind can remove their listeners. unbind may be called at most once and clears both the
 * activity's fields and these references.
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
import com.solnevex.library.widget.FooterView;

/**
 * Binds CompanyEvaluationRecordActivity's views in company_reportable_record (shared with
 * CompanyReportableRecordActivity), and routes back and iv_more clicks to limitClick.
 * unbind undoes all of this.
 */
public class CompanyEvaluationRecordActivity_ViewBinding implements Unbinder {
    /**
     * The anonymous listeners capture the constructor's final parameter rather than this field, so
     * they keep calling the activity they were made for.
     */
    private CompanyEvaluationRecordActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity has no field for this view.
     */
    private View backView;
    private View ivMoreView;

    @UiThread
    public CompanyEvaluationRecordActivity_ViewBinding(CompanyEvaluationRecordActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyEvaluationRecordActivity_ViewBinding(final CompanyEvaluationRecordActivity target, View source) {
        this.target = target;

        View view;
        // The four plain field bindings come first, and each throws at once if its id is missing
        // or the view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Bound only for its click, so the view itself is not stored on the activity. The quoted
        // text names the method in any lookup error.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // The debouncing listener drops a click that comes too soon after the last one, so a
        // double tap calls limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // Both clicks reach the same limitClick, which can tell them apart only through the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'limitClick'");
        ivMoreView = view;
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
        CompanyEvaluationRecordActivity target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // The anonymous listener holds the activity. Removing it means the back view no longer
        // keeps the activity reachable or calls into it.
        backView.setOnClickListener(null);
        backView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
