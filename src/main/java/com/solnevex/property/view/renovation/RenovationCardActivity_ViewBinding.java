/*
 * Binds the renovation card activity's views and back-button click. The constructor looks up four
 * required views under a source view, assigns them straight into the activity's fields, and routes
 * clicks on the back view through a debouncing listener to limitClick. unbind reverses all of this
 * and may run only once per binding.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.R;

public class RenovationCardActivity_ViewBinding implements Unbinder {
    private RenovationCardActivity target;

    private View backView;

    @UiThread
    public RenovationCardActivity_ViewBinding(RenovationCardActivity target) {
        // With no source view given, the activity window's decor view is used, so every id is
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenovationCardActivity_ViewBinding(final RenovationCardActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target,
                "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
                "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header,
                "field 'mSwipeRefreshHeader'", HeaderView.class);
        View view;
        // The back view is kept in a field because no target field holds it, and unbind needs it
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // handled, so one tap cannot call limitClick repeatedly.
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
        RenovationCardActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
