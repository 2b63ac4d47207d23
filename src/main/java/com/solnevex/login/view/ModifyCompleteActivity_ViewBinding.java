/*
 * Connects ModifyCompleteActivity's fields and clicks to its layout. The constructor fills title,
 * back, login_now, login_later, modify_complete and modify_complete_tip into the activity's
 * fields, and attaches debouncing listeners only to login_now and login_later, both calling
 * limitClick. Those two views are kept so unbind can detach their listeners; unbind also nulls all
 * six activity fields and may succeed only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class ModifyCompleteActivity_ViewBinding implements Unbinder {

    private ModifyCompleteActivity target;
    private View view2131755574;
    private View view2131755575;

    @UiThread
    public ModifyCompleteActivity_ViewBinding(ModifyCompleteActivity target) {
        // The decor view is used as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyCompleteActivity_ViewBinding(final ModifyCompleteActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
        // Throws when login_now is absent from the layout. The same view serves as both a field
        // and a click source.
        View view = Utils.findRequiredView(source, R.id.login_now, "field 'mLoginNow' and method 'limitClick'");
        target.mLoginNow = Utils.castView(view, R.id.login_now, "field 'mLoginNow'", TextView.class);
        view2131755574 = view;
        // Repeated quick taps are collapsed into a single limitClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_later, "field 'mLoginLater' and method 'limitClick'");
        target.mLoginLater = Utils.castView(view, R.id.login_later, "field 'mLoginLater'", TextView.class);
        view2131755575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mModifyComplete = Utils.findRequiredViewAsType(source, R.id.modify_complete, "field 'mModifyComplete'", TextView.class);
        target.mModifyCompleteTip = Utils.findRequiredViewAsType(source, R.id.modify_complete_tip, "field 'mModifyCompleteTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyCompleteActivity target = this.target;
        // After the first unbind target is null, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mLoginNow = null;
        target.mLoginLater = null;
        target.mModifyComplete = null;
        target.mModifyCompleteTip = null;

        // Clearing the listeners keeps taps from reaching the released activity.
        view2131755574.setOnClickListener(null);
        view2131755574 = null;
        view2131755575.setOnClickListener(null);
        view2131755575 = null;
    }
}
