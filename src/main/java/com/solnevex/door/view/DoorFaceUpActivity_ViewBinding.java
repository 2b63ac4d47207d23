/*
 * Binds DoorFaceUpActivity's title and image fields from a root view and routes clicks on the
 * photo, add and back views to its limitClick method. The clicked views are kept in fields so that
 * unbind() can detach their listeners and clear the activity's references; unbind() can run only
 * once.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;

public class DoorFaceUpActivity_ViewBinding implements Unbinder {
    private DoorFaceUpActivity target;

    /**
     * These are kept only so that unbind() can remove the click listeners.
     */
    private View view2131755446;
    private View view2131755251;
    private View view2131755239;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public DoorFaceUpActivity_ViewBinding(DoorFaceUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is missing from source. DebouncingOnClickListener
     * ignores clicks that arrive too soon after a previous one, so rapid taps cannot start the
     * camera flow twice.
     */
    @UiThread
    public DoorFaceUpActivity_ViewBinding(final DoorFaceUpActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.feedback_img, "field 'mFeedbackImg' and method 'limitClick'");
        target.mFeedbackImg = Utils.castView(view, R.id.feedback_img, "field 'mFeedbackImg'", ImageView.class);
        view2131755446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_add, "field 'mFeedbackAdd' and method 'limitClick'");
        target.mFeedbackAdd = Utils.castView(view, R.id.feedback_add, "field 'mFeedbackAdd'", ImageView.class);
        view2131755251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mIvSimple = Utils.findRequiredViewAsType(source, R.id.iv_simple, "field 'mIvSimple'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    /**
     * Nulls the target first, so a second call throws IllegalStateException instead of clearing
     * the bindings again.
     */
    @Override
    @CallSuper
    public void unbind() {
        DoorFaceUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mFeedbackImg = null;
        target.mFeedbackAdd = null;
        target.mIvSimple = null;

        view2131755446.setOnClickListener(null);
        view2131755446 = null;
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
