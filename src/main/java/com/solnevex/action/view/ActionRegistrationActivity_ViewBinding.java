/*
 * Binds the registration activity's view fields and sends taps on four views to its limitClick,
 * then undoes both in unbind. The two-argument constructor looks up each view under the given
 * root; the required lookups and casts fail when a view is absent or of the wrong type. The
 * one-argument form uses the window's decor view as that root. The four saved view fields exist so
 * that unbind can remove their listeners, and unbind may run only once per instance.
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
import com.solnevex.action.widget.ActionOptionItem;

public class ActionRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as already released.
     */
    private ActionRegistrationActivity target;

    /**
     * Views that got click listeners, kept only so unbind can clear them.
     */
    private View view2131755412;
    private View view2131755310;
    private View view2131755320;
    private View view2131755322;

    @UiThread
    public ActionRegistrationActivity_ViewBinding(ActionRegistrationActivity target) {
        // The decor view covers the whole window, so every id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionRegistrationActivity_ViewBinding(final ActionRegistrationActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // This view is both stored in mBack as a LinearLayout and wired to limitClick.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755412 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mActionPic = Utils.findRequiredViewAsType(source, R.id.action_pic, "field 'mActionPic'", ImageView.class);
        target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'mActionTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_confirm, "field 'mActionConfirm' and method 'limitClick'");
        target.mActionConfirm = Utils.castView(view, R.id.action_confirm, "field 'mActionConfirm'", TextView.class);
        view2131755310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_for_signup, "field 'mTvLook' and method 'limitClick'");
        target.mTvLook = Utils.castView(view, R.id.look_for_signup, "field 'mTvLook'", TextView.class);
        view2131755320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mRegistration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'mRegistration'", LinearLayout.class);
        target.mRegistrationOver = Utils.findRequiredViewAsType(source, R.id.ll_registration_over, "field 'mRegistrationOver'", LinearLayout.class);
        target.mOptionItem = Utils.findRequiredViewAsType(source, R.id.operation, "field 'mOptionItem'", ActionOptionItem.class);
        // This view only forwards clicks; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.look_for_signup_over, "method 'limitClick'");
        view2131755322 = view;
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
        ActionRegistrationActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mTitle = null;
        target.mBack = null;
        target.mActionPic = null;
        target.mActionTitle = null;
        target.mActionConfirm = null;
        target.mTvLook = null;
        target.mRegistration = null;
        target.mRegistrationOver = null;
        target.mOptionItem = null;

        // Removing listeners drops the anonymous listeners, each of which holds the target
        // activity.
        view2131755412.setOnClickListener(null);
        view2131755412 = null;
        view2131755310.setOnClickListener(null);
        view2131755310 = null;
        view2131755320.setOnClickListener(null);
        view2131755320 = null;
        view2131755322.setOnClickListener(null);
        view2131755322 = null;
    }
}
