/*
 * Finds the label screen's title, save, count and three list views in a source view, assigns them
 * to a LabelActivity, and sends clicks on the more and back views to its limitClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view. unbind may
 * run once: it clears the six fields and both listeners, and throws on a second call.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class LabelActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null so a repeated unbind can be detected.
     */
    private LabelActivity target;

    /**
     * Kept only so unbind can detach the listeners: view2131755239 is the back view and
     * view2131755571 is the more view.
     */
    private View view2131755239;
    private View view2131755571;

    @UiThread
    public LabelActivity_ViewBinding(LabelActivity target) {
        // Requires the content view to be set already, since lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        // The more view is bound as mTvSave and also receives clicks, so it is looked up once,
        // cast to TextView, then given its listener.
        view = Utils.findRequiredView(source, R.id.more, "field 'mTvSave' and method 'limitClick'");
        target.mTvSave = Utils.castView(view, R.id.more, "field 'mTvSave'", TextView.class);
        view2131755571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // Each required lookup throws if its id is absent or the view has another type.
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBox'", RecyclerView.class);
        target.mFlexOne = Utils.findRequiredViewAsType(source, R.id.flex_one, "field 'mFlexOne'", RecyclerView.class);
        target.mFlexTwo = Utils.findRequiredViewAsType(source, R.id.flex_two, "field 'mFlexTwo'", RecyclerView.class);
        // The back view gets only a click handler; limitClick tells it apart from the more view by
        // id.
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
        LabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSave = null;
        target.mTvCount = null;
        target.mFlexBox = null;
        target.mFlexOne = null;
        target.mFlexTwo = null;

        // Removing the listeners releases the references they hold to the activity.
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
