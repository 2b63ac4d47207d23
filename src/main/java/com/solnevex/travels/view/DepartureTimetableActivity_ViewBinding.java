/*
 * Sets DepartureTimetableActivity's view fields to the views found by ID and routes back-button
 * clicks to limitClick; unbind clears both.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class DepartureTimetableActivity_ViewBinding implements Unbinder {
    private DepartureTimetableActivity target;

    /**
     * Kept so unbind can remove the back button's click listener.
     */
    private View view2131755273;

    @UiThread
    public DepartureTimetableActivity_ViewBinding(DepartureTimetableActivity target) {
        // Uses the window's decor view as the root when searching for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartureTimetableActivity_ViewBinding(final DepartureTimetableActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
        target.wayNames = Utils.findRequiredViewAsType(source, R.id.wayname, "field 'wayNames'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_table_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755273 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one and
        // passes the rest to limitClick.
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
        DepartureTimetableActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLineName = null;
        target.wayNames = null;
        target.mRecyclerView = null;

        view2131755273.setOnClickListener(null);
        view2131755273 = null;
    }
}
