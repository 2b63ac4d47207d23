/*
 * Connects AndroidJsActivity's annotated fields and click handler to its layout. The constructor
 * looks up title, webView and progressBar in the source view and assigns them to the activity. It
 * also gives back and empty_tv listeners that forward to limitClick. unbind reverses all of this
 * and may run only once.
 */
package com.solnevex.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

public class AndroidJsActivity_ViewBinding implements Unbinder {
    private AndroidJsActivity target;

    private View view2131755239;
    private View view2131755390;

    @UiThread
    public AndroidJsActivity_ViewBinding(AndroidJsActivity target) {
        // With no explicit source view, lookups start from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AndroidJsActivity_ViewBinding(final AndroidJsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        // Kept so unbind can detach this listener later.
        view2131755239 = view;
        // Rapid repeated taps are debounced before limitClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
        view2131755390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AndroidJsActivity target = this.target;
        // Clearing target first makes any second unbind call fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;
        target.progressBar = null;

        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755390.setOnClickListener(null);
        view2131755390 = null;
    }
}
