/*
 * Wires PartyFeePayActivity's fields and click handling to its layout. The constructor finds the
 * title, the more button and the RecyclerView, and connects four clickable views to limitClick
 * through debouncing listeners. It keeps each clickable view so that unbind, which may run only
 * once, can clear the listeners and null the activity's fields.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.party.R;

public class PartyFeePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses its null state to reject a repeat call.
     */
    private PartyFeePayActivity target;

    private View view2131755287;
    private View view2131755284;
    private View view2131755255;
    private View view2131755256;

    @UiThread
    public PartyFeePayActivity_ViewBinding(PartyFeePayActivity target) {
        // Looks views up from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyFeePayActivity_ViewBinding(final PartyFeePayActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // more is stored as mMore and also routed to limitClick. If the view is absent, the lookup
        // throws with this message.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755287 = view;
        // Repeat taps are ignored until the listener's reset runs on the main thread, so one burst
        // of taps starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // swipeTarget is bound without a listener, so limitClick never receives it.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // party_fee_click and submit_order exist here only as click sources; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.party_fee_click, "method 'limitClick'");
        view2131755255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_order, "method 'limitClick'");
        view2131755256 = view;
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
        PartyFeePayActivity target = this.target;
        // Rejects a second call, which would otherwise reach the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views after unbinding.
        target.mTitle = null;
        target.mMore = null;
        target.swipeTarget = null;

        // Each listener holds the final target, so detaching them stops the views from referring
        // to the activity after unbind.
        view2131755287.setOnClickListener(null);
        view2131755287 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
        view2131755255.setOnClickListener(null);
        view2131755255 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
