/*
 * Connects ToBeReleaseActivity's fields to views found in a layout and routes clicks on the back
 * and more views to its limitClick. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can later detach their
 * listeners. unbind clears the activity's view fields and those listeners and may run only once
 * per binding.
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
import com.solnevex.library.widget.ZLWebView;

public class ToBeReleaseActivity_ViewBinding implements Unbinder {
    private ToBeReleaseActivity target;

    /**
     * The two clickable views, held only so unbind can remove their listeners.
     */
    private View view2131755412;
    private View view2131755284;

    @UiThread
    public ToBeReleaseActivity_ViewBinding(ToBeReleaseActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToBeReleaseActivity_ViewBinding(final ToBeReleaseActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        // findRequiredView throws with this description if the id is absent. The same view serves
        // as field mBack and as a click source.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755412 = view;
        // The debouncing listener drops clicks that arrive in quick succession and forwards the
        // rest to limitClick, which tells the views apart by id.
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
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tobe_preview, "field 'mWebView'", ZLWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToBeReleaseActivity target = this.target;
        // A second unbind throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBackIv = null;
        target.mBack = null;
        target.mMore = null;
        target.mWebView = null;

        // Listeners are detached after the activity's fields are nulled, so the views no longer
        // call into the activity.
        view2131755412.setOnClickListener(null);
        view2131755412 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
    }
}
