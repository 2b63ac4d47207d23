/*
 * Binds ResultActivity's title and result TextViews from its layout and routes clicks on the back
 * view to limitClick; unbind reverses all of this. The one-argument constructor uses the
 * activity's decor view as the search root, and unbind may run only once.
 */
package com.solnevex.library.utils.zxing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binding for ResultActivity: title and result text; back routes to limitClick.
 */
public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    private View backView;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or belongs to a view of another
        // type, so a layout without these views fails at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mResultText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps on
        // back reach limitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResultActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mResultText = null;

        // The listener is removed so the back view no longer holds a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
