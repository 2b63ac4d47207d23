/*
 * Connects the activity's view fields and click handlers to its layout: the constructor finds each
 * required view under the source view, casts it into the matching field, and gives the four
 * clickable views debouncing listeners that all call limitClick with the clicked view. unbind
 * reverses this once, clearing the fields and listeners; a second call throws.
 */
package com.solnevex.property.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLWebView;
import com.solnevex.property.R;

public class ConvenientDetailActivity_ViewBinding implements Unbinder {
    private ConvenientDetailActivity target;

    private View ivMoreView;
    private View emptyTvView;
    private View backView;
    private View userTelView;

    @UiThread
    public ConvenientDetailActivity_ViewBinding(ConvenientDetailActivity target) {
        // Uses the window's decor view as the search root, so views are found anywhere in the
        // activity's window; setContentView must have run first or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvenientDetailActivity_ViewBinding(final ConvenientDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // iv_more is both a field and a click target, so the same looked-up View is cast into
        // mIvMore and also kept in ivMoreView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
        view = Utils.findRequiredView(source, R.id.empty_tv, "field 'mEmptyTv' and method 'limitClick'");
        target.mEmptyTv = Utils.castView(view, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        emptyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // back and user_tel have no field in the activity; their View is kept only so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_tel, "method 'limitClick'");
        userTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvenientDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind hit the exception above.
        this.target = null;

        target.mTitle = null;
        target.mIvMore = null;
        target.mWebView = null;
        target.mEmptyTv = null;
        target.mLlNoContent = null;
        target.progressBar = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        emptyTvView.setOnClickListener(null);
        emptyTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        userTelView.setOnClickListener(null);
        userTelView = null;
    }
}
