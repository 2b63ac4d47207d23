/*
 * Connects FingerVerifyPasswordActivity's title, password field and confirm button to views found
 * under the source view, failing on any that are missing. Click listeners on confirm, back and
 * forget-password all forward to target.limitClick, which tells them apart by view id. The three
 * clicked views are kept so unbind can detach them. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class FingerVerifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private FingerVerifyPasswordActivity target;

    /**
     * Keeps the confirm button so unbind can remove its listener.
     */
    private View view2131755345;
    /**
     * Keeps the back view, which has a click listener but no field on the activity.
     */
    private View view2131755260;
    /**
     * Keeps the forget-password view, which has a click listener but no field on the activity.
     */
    private View view2131755416;

    @UiThread
    public FingerVerifyPasswordActivity_ViewBinding(FingerVerifyPasswordActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FingerVerifyPasswordActivity_ViewBinding(final FingerVerifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mModifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'mModifyPhoneEt'", CleanEditText.class);
        // The confirm view is stored as mTvConfirm and also given a click listener, so it is
        // looked up once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // Back and forget-password are looked up only to attach listeners; nothing is assigned to
        // the activity for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "method 'limitClick'");
        view2131755416 = view;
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
        FingerVerifyPasswordActivity target = this.target;
        // Checked first, so a second unbind fails at once instead of working on fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mModifyPhoneEt = null;
        target.mTvConfirm = null;

        // All three listeners are removed so the views no longer reach the activity through
        // target.
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
        view2131755416.setOnClickListener(null);
        view2131755416 = null;
    }
}
