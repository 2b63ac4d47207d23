/*
 * Connects ModifyEmailActivity's fields and clicks to its layout. The constructor fills title,
 * back_iv, back_text, back, modify_email_et and send_code into the activity's fields, and attaches
 * debouncing listeners to back and send_code, both calling limitClick. Those two views are kept so
 * unbind can detach their listeners; unbind also nulls all six activity fields and may succeed
 * only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class ModifyEmailActivity_ViewBinding implements Unbinder {

    private ModifyEmailActivity target;
    private View view2131755260;
    private View view2131755577;

    @UiThread
    public ModifyEmailActivity_ViewBinding(ModifyEmailActivity target) {
        // Searches the window's decor view, so setContentView must have been called first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        // back is both the mBack field and a click source, so one lookup serves both. It throws if
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mModifyEmailEt = Utils.findRequiredViewAsType(source, R.id.modify_email_et, "field 'mModifyEmailEt'", CleanEditText.class);
        // send_code is both the mSendCode field and the source of the send click.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'limitClick'");
        target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
        view2131755577 = view;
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
        ModifyEmailActivity target = this.target;
        // The first unbind clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBackIv = null;
        target.mBackText = null;
        target.mBack = null;
        target.mModifyEmailEt = null;
        target.mSendCode = null;

        // Removing the listeners stops clicks from reaching the released activity.
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
        view2131755577.setOnClickListener(null);
        view2131755577 = null;
    }
}
