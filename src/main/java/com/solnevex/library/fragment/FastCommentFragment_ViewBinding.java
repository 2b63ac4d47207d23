/*
 * Wires FastCommentFragment's views to its fields when constructed and undoes this in unbind. The
 * constructor looks up the tag layout and the review text view in the source view. It keeps the
 * text view so its listener can be removed later and sends the view's clicks to onViewClicked.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.TagLayout;

/**
 * Binding for FastCommentFragment: the tag list and the text view above it, whose click goes to
 * onViewClicked.
 */
public class FastCommentFragment_ViewBinding implements Unbinder {
    private FastCommentFragment target;

    private View tvReviewView;

    @UiThread
    public FastCommentFragment_ViewBinding(final FastCommentFragment target, View source) {
        this.target = target;

        View view;
        target.mFastCommentTag = Utils.findRequiredViewAsType(source, R.id.select_more, "field 'mFastCommentTag'", TagLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_review, "field 'mChangeComment' and method 'onViewClicked'");
        target.mChangeComment = Utils.castView(view, R.id.tv_review, "field 'mChangeComment'", TextView.class);
        tvReviewView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FastCommentFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFastCommentTag = null;
        target.mChangeComment = null;

        // Clearing the listener drops its reference to the fragment, so the view no longer holds
        // it after unbind.
        tvReviewView.setOnClickListener(null);
        tvReviewView = null;
    }
}
