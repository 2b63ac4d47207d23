/*
 * Connects JoinCompanyCompleteActivity's fields to views in its layout and routes taps on
 * login_now and login_later into limitClick. The constructor looks each view up by id from a root
 * view and casts it to the field's type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind nulls every field and clears target, so a second call throws.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class JoinCompanyCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private JoinCompanyCompleteActivity target;

    /**
     * Holds the login_now view so unbind can remove its listener.
     */
    private View view2131755704;
    /**
     * Holds the login_later view for the same reason.
     */
    private View view2131755705;

    @UiThread
    public JoinCompanyCompleteActivity_ViewBinding(JoinCompanyCompleteActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinCompanyCompleteActivity_ViewBinding(final JoinCompanyCompleteActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
        // login_now is both a field and a click target, so it is fetched once untyped, then cast,
        // and its reference kept.
        view = Utils.findRequiredView(source, R.id.login_now, "field 'mLoginNow' and method 'limitClick'");
        target.mLoginNow = Utils.castView(view, R.id.login_now, "field 'mLoginNow'", TextView.class);
        view2131755704 = view;
        // The debouncing listener filters rapid repeat taps, then calls limitClick with the tapped
        // view, whose id limitClick branches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_later, "field 'mLoginLater' and method 'limitClick'");
        target.mLoginLater = Utils.castView(view, R.id.login_later, "field 'mLoginLater'", TextView.class);
        view2131755705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mModifyComplete = Utils.findRequiredViewAsType(source, R.id.modify_complete, "field 'mModifyComplete'", TextView.class);
        target.mModifyCompleteTip = Utils.findRequiredViewAsType(source, R.id.modify_complete_tip, "field 'mModifyCompleteTip'", TextView.class);
        target.mTvAuthAdmin = Utils.findRequiredViewAsType(source, R.id.tv_auth_admin, "field 'mTvAuthAdmin'", TextView.class);
        target.mRvAuthAdmin = Utils.findRequiredViewAsType(source, R.id.rv_auth_admin, "field 'mRvAuthAdmin'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinCompanyCompleteActivity target = this.target;
        // target is null only after an earlier unbind, so this rejects a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mBack = null;
        target.mLoginNow = null;
        target.mLoginLater = null;
        target.mModifyComplete = null;
        target.mModifyCompleteTip = null;
        target.mTvAuthAdmin = null;
        target.mRvAuthAdmin = null;

        // The anonymous listeners capture target, so removing them drops that hold on the
        // activity.
        view2131755704.setOnClickListener(null);
        view2131755704 = null;
        view2131755705.setOnClickListener(null);
        view2131755705 = null;

        this.target = null;
    }
}
