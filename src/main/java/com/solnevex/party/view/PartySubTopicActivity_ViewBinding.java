/*
 * Connects PartySubTopicActivity's views to its fields and sends clicks on the more and back
 * controls to limitClick. The constructor finds each required view by id under the given root and
 * keeps the two clickable views. unbind uses them to detach their listeners after nulling every
 * bound field.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.party.R;

public class PartySubTopicActivity_ViewBinding implements Unbinder {
    private PartySubTopicActivity target;

    /**
     * Hold the more and back views so unbind can remove the listeners set on them.
     */
    private View view2131755287;
    private View view2131755284;

    @UiThread
    public PartySubTopicActivity_ViewBinding(PartySubTopicActivity target) {
        // The decor view covers the whole window, so every id in the layout can be looked up from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartySubTopicActivity_ViewBinding(final PartySubTopicActivity target, View source) {
        this.target = target;

        View view;
        // The more view is found once and used both as the mMore field, after a checked cast to
        // TextView, and as a click source.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755287 = view;
        // Debounced, so a burst of quick taps on more opens the publish screen once rather than
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mParticipantsTxt = Utils.findRequiredViewAsType(source, R.id.participants_txt, "field 'mParticipantsTxt'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PartySubTopicActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMore = null;
        target.mParticipantsTxt = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        view2131755287.setOnClickListener(null);
        view2131755287 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
    }
}
