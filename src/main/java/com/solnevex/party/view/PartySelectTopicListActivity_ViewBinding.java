/*
 * Connects the views of PartySelectTopicListActivity to its fields and routes clicks on the back
 * control to limitClick. The constructor looks up each required view by id, and unbind undoes this
 * by nulling the fields and removing the listener it attached.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.party.R;

public class PartySelectTopicListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PartySelectTopicListActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view2131755284;

    @UiThread
    public PartySelectTopicListActivity_ViewBinding(PartySelectTopicListActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartySelectTopicListActivity_ViewBinding(final PartySelectTopicListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_type_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755284 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so one
        // tap finishes the screen once.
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
        PartySelectTopicListActivity target = this.target;
        // Throws on a second call, since the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBackIv = null;
        target.mBackText = null;
        target.mMore = null;
        target.mRecyclerView = null;

        view2131755284.setOnClickListener(null);
        view2131755284 = null;
    }
}
