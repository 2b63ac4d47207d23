/*
 * Connects UseTemplateBaseActivity's fields to views in a layout and routes clicks on fourteen
 * views to its limitClick. The constructor looks up each view by id and fails if one is missing or
 * of the wrong type. The back and more views become both fields and click sources, twelve form
 * rows are click sources only, and thirteen more views are bound as fields only. Each clickable
 * view is kept in its own field so unbind can detach its listener, and unbind clears all fields
 * and listeners and may run only once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class UseTemplateBaseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
     * spent.
     */
    private UseTemplateBaseActivity target;

    /**
     * One field per clickable view, fourteen in all, held only so unbind can remove each listener.
     * The activity never sees these fields.
     */
    private View view2131755412;
    private View view2131755284;
    private View view2131755363;
    private View view2131755365;
    private View view2131755368;
    private View view2131755371;
    private View view2131755373;
    private View view2131755375;
    private View view2131755382;
    private View view2131755385;
    private View view2131755391;
    private View view2131755379;
    private View view2131755377;
    private View view2131755388;

    @UiThread
    public UseTemplateBaseActivity_ViewBinding(UseTemplateBaseActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseTemplateBaseActivity_ViewBinding(final UseTemplateBaseActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; its value is copied into the matching field
        // before the next lookup overwrites it.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The back view is both the mBack field and a click source, so one lookup serves both, and
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755412 = view;
        // Each listener is a debouncing one that drops rapid repeat clicks and passes the view to
        // limitClick, which hands it on to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // These views are bound as fields only, with no listener; the activity's getters and
        // setters read and write them.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
        target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
        target.mActivityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'mActivityAddress'", TextView.class);
        target.mUpperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit, "field 'mUpperLimit'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
        target.mSignEndTime = Utils.findRequiredViewAsType(source, R.id.sign_end_time, "field 'mSignEndTime'", TextView.class);
        target.activityActionFlow = Utils.findRequiredViewAsType(source, R.id.activity_action_flow, "field 'activityActionFlow'", TextView.class);
        target.activityActionDetail = Utils.findRequiredViewAsType(source, R.id.activity_action_detail, "field 'activityActionDetail'", TextView.class);
        target.activityActionType = Utils.findRequiredViewAsType(source, R.id.activity_action_type, "field 'activityActionType'", TextView.class);
        target.tvGuestContent = Utils.findRequiredViewAsType(source, R.id.tv_guest_content, "field 'tvGuestContent'", TextView.class);
        target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
        // From here on the form rows are looked up only as click sources. None of them is stored
        // on the activity, so the field here is the only reference the binding keeps.
        view = Utils.findRequiredView(source, R.id.rl_cover, "method 'limitClick'");
        view2131755363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_title, "method 'limitClick'");
        view2131755365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_address, "method 'limitClick'");
        view2131755368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upper_limit, "method 'limitClick'");
        view2131755371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
        view2131755373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The row with id rl_end_time is a click source here; it is not the activity's mBack,
        // which this binding takes from id back.
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'limitClick'");
        view2131755375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_flow, "method 'limitClick'");
        view2131755382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail, "method 'limitClick'");
        view2131755385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'limitClick'");
        view2131755391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // Rows are registered in a different order from the field declarations, so each row's
        // field is matched by its assignment, not by its position.
        view = Utils.findRequiredView(source, R.id.rl_options, "method 'limitClick'");
        view2131755379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_end_time, "method 'limitClick'");
        view2131755377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guest, "method 'limitClick'");
        view2131755388 = view;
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
        UseTemplateBaseActivity target = this.target;
        // Calling unbind twice throws rather than working on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen activity fields are nulled before any listener is removed.
        target.mTitle = null;
        target.mBack = null;
        target.mMore = null;
        target.mCover = null;
        target.mActivityTitle = null;
        target.mActivityAddress = null;
        target.mUpperLimit = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mSignEndTime = null;
        target.activityActionFlow = null;
        target.activityActionDetail = null;
        target.activityActionType = null;
        target.tvGuestContent = null;
        target.tvOptions = null;

        // Listeners are detached in the same order they were registered, and each held view is
        // dropped right after.
        view2131755412.setOnClickListener(null);
        view2131755412 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
        view2131755363.setOnClickListener(null);
        view2131755363 = null;
        view2131755365.setOnClickListener(null);
        view2131755365 = null;
        view2131755368.setOnClickListener(null);
        view2131755368 = null;
        view2131755371.setOnClickListener(null);
        view2131755371 = null;
        view2131755373.setOnClickListener(null);
        view2131755373 = null;
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131755382.setOnClickListener(null);
        view2131755382 = null;
        view2131755385.setOnClickListener(null);
        view2131755385 = null;
        view2131755391.setOnClickListener(null);
        view2131755391 = null;
        view2131755379.setOnClickListener(null);
        view2131755379 = null;
        view2131755377.setOnClickListener(null);
        view2131755377 = null;
        // After the last pair the binding holds no views and no target.
        view2131755388.setOnClickListener(null);
        view2131755388 = null;
    }
}
