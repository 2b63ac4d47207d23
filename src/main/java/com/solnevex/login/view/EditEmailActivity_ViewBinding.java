/*
 * Connects EditEmailActivity's fields to views found under the source view, failing on any that
 * are missing. Clicks on back and on the complete button go to target.limitClick through
 * debouncing listeners. Both clicked views are kept so unbind can detach them. unbind clears the
 * target's fields and both listeners, and a second call throws IllegalStateException.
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

public class EditEmailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private EditEmailActivity target;

    /**
     * Keeps the back view so unbind can remove its click listener.
     */
    private View view2131755260;
    /**
     * Keeps the complete button so unbind can remove its click listener.
     */
    private View view2131755407;

    @UiThread
    public EditEmailActivity_ViewBinding(EditEmailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEmailActivity_ViewBinding(final EditEmailActivity target, View source) {
        this.target = target;

        View view;
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        // The back view is both stored as mBack and given a click listener, so it is looked up
        // once and then cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755260 = view;
        // The debouncing listener forwards one click to limitClick and ignores further clicks that
        // arrive right after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", CleanEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_email_complete, "field 'mTvComplete' and method 'limitClick'");
        target.mTvComplete = Utils.castView(view, R.id.edit_email_complete, "field 'mTvComplete'", TextView.class);
        view2131755407 = view;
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
        EditEmailActivity target = this.target;
        // Checked first, so a second unbind fails at once instead of working on fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mBackText = null;
        target.mBack = null;
        target.mTitle = null;
        target.mEditEmail = null;
        target.mTvComplete = null;

        // Removing the listeners stops the views from reaching the activity through target after
        // unbinding.
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
        view2131755407.setOnClickListener(null);
        view2131755407 = null;
    }
}
