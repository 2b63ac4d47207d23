/*
 * Connects LoginWeChatActivity's fields and click handling to its layout. The constructor looks up
 * tvChoseService, iv_logo and tv_tip into the activity's fields, then attaches debouncing click
 * listeners to tvChoseService, close, register, wechat_login and phone_login, each of which calls
 * limitClick. The clicked views are kept in the view fields so unbind can detach their listeners;
 * unbind also nulls the activity fields and may succeed only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class LoginWeChatActivity_ViewBinding implements Unbinder {

    private LoginWeChatActivity target;
    private View view2131755554;
    private View view2131755553;
    private View view2131755543;
    private View view2131755539;
    private View view2131755315;

    @UiThread
    public LoginWeChatActivity_ViewBinding(LoginWeChatActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must have run
        // before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginWeChatActivity_ViewBinding(final LoginWeChatActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout. The quoted text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tvChoseService, "field 'mTvChose' and method 'limitClick'");
        target.mTvChose = Utils.castView(view, R.id.tvChoseService, "field 'mTvChose'", TextView.class);
        view2131755553 = view;
        // The debouncing listener ignores rapid repeat clicks, so limitClick runs only once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
        view2131755315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'limitClick'");
        view2131755539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login, "method 'limitClick'");
        view2131755543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login, "method 'limitClick'");
        view2131755554 = view;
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
        LoginWeChatActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChose = null;
        target.mIvLogo = null;
        target.mTvTip = null;

        // Detaching the listeners stops these views from calling into the released activity.
        view2131755315.setOnClickListener(null);
        view2131755315 = null;
        view2131755539.setOnClickListener(null);
        view2131755539 = null;
        view2131755543.setOnClickListener(null);
        view2131755543 = null;
        view2131755553.setOnClickListener(null);
        view2131755553 = null;
        view2131755554.setOnClickListener(null);
        view2131755554 = null;
    }
}
