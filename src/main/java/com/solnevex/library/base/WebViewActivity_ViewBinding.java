/*
 * Fills WebViewActivity's web view, progress bar, more-icon and title fields, and installs
 * debouncing click listeners on three views, keeping each of those views in a field so unbind can
 * remove its listener. All lookups are required, so the layout must hold every id, including
 * empty_tv, or binding fails at once.
 */
package com.solnevex.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

/**
 * Binding for WebViewActivity. Its layout, webview_layout, is shared with AndroidJsActivity and
 * AndroidJsRefreshActivity, so the views are looked up by the ids that layout holds (webView,
 * progressBar, iv_more, title), as the bindings of those two activities do. back, empty_tv and
 * iv_more route to limitClick.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Only views with listeners are kept here; the plain fields are cleared through target
     * instead.
     */
    private View backView;
    private View emptyTvView;
    private View ivMoreView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // iv_more is both a field and a click target, so one lookup serves both: castView checks
        // its type and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // empty_tv has no field; its only link to the activity is this listener.
        view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
        emptyTvView = view;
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
        WebViewActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.progressBar = null;
        target.mIvMore = null;
        target.mTitle = null;

        // Each listener reaches the activity through target, so all three are removed before the
        // view references are dropped.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
        emptyTvView.setOnClickListener(null);
        emptyTvView = null;
    }
}
