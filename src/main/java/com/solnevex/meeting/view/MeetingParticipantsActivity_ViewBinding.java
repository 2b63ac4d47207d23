/*
 * Binds MeetingParticipantsActivity's views and clicks. The constructor looks up the title, back,
 * more and list views under the source view and stores them in the activity's fields. Back and
 * more clicks are routed through DebouncingOnClickListener to limitClick. unbind reverses this by
 * nulling the fields and detaching both listeners, and it can run only once.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.meeting.R;

public class MeetingParticipantsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then finds null and throws.
     */
    private MeetingParticipantsActivity target;

    /**
     * Kept only so unbind can clear the listeners on these views.
     */
    private View view2131755241;
    private View view2131755626;

    @UiThread
    public MeetingParticipantsActivity_ViewBinding(MeetingParticipantsActivity target) {
        // Looks up views from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingParticipantsActivity_ViewBinding(final MeetingParticipantsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when no view has the id, and the quoted text names the field
        // in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755241 = view;
        // A debouncing listener drops a tap that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // The list has no click binding, only the field.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingParticipantsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mMore = null;

        target.mSwipeTarget = null;

        // Removing the listeners stops them from calling into the activity after unbinding.
        view2131755241.setOnClickListener(null);
        view2131755241 = null;
        view2131755626.setOnClickListener(null);
        view2131755626 = null;
    }

}
