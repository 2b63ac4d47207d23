/*
 * Butter Knife binding for LogisticsModifyActivity. The constructor finds each required view,
 * assigns the activity's fields, and routes clicks on back, confirm and add to limitClick through
 * debouncing listeners. unbind clears those fields and listeners, and a second call throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class LogisticsModifyActivity_ViewBinding implements Unbinder {
    private LogisticsModifyActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131755279;
    private View view2131755377;
    private View view2131755609;

    @UiThread
    public LogisticsModifyActivity_ViewBinding(LogisticsModifyActivity target) {
        // When only the activity is given, its window decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsModifyActivity_ViewBinding(final LogisticsModifyActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field or method in the error raised when a required view is
        // missing.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvAdr = Utils.findRequiredViewAsType(source, R.id.tv_adr, "field 'mTvAdr'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755279 = view;
        // Butter Knife's debouncing listener drops a click that arrives right after another one,
        // so a double tap does not call limitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
        view2131755377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
        view2131755609 = view;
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
        LogisticsModifyActivity target = this.target;
        // A null target means unbind has already run, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer refers to the
        // activity.
        this.target = null;

        target.mTitle = null;
        target.mTvName = null;
        target.mTvTel = null;
        target.mTvAdr = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer call back into the activity.
        view2131755279.setOnClickListener(null);
        view2131755279 = null;
        view2131755377.setOnClickListener(null);
        view2131755377 = null;
        view2131755609.setOnClickListener(null);
        view2131755609 = null;
    }
}
