/*
 * Links EdGuestActivity's title, save view and list to views found under a root view and sends
 * clicks on save, back and add to limitClick. unbind removes these links.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class EdGuestActivity_ViewBinding implements Unbinder {
    private EdGuestActivity target;

    /**
     * Views that carry click listeners, kept so unbind can clear them.
     */
    private View view2131755284;
    private View view2131755412;
    private View view2131755247;

    @UiThread
    public EdGuestActivity_ViewBinding(EdGuestActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdGuestActivity_ViewBinding(final EdGuestActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The save view is both a field and a click target, so it is found once, then cast.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755284 = view;
        // The debouncing listener drops rapid repeat clicks, so the list is not saved twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'limitClick'");
        view2131755247 = view;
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
        EdGuestActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.rvData = null;

        // Removes each listener so the views no longer reach the unbound activity.
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
        view2131755412.setOnClickListener(null);
        view2131755412 = null;
        view2131755247.setOnClickListener(null);
        view2131755247 = null;
    }
}
