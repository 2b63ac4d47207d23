/*
 * Connects TopicItemDetailActivity's view fields to its layout and sends clicks on five views to
 * the activity's limitClick, then undoes all of it in unbind. The constructor finds each view by
 * id in the source tree and assigns six fields on the target. It keeps its own references to the
 * five clickable views so their listeners can be removed later. unbind may run only once, because
 * it clears target and a second call finds null and throws.
 */
package com.solnevex.topic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.R;

public class TopicItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private TopicItemDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners; two of these views are also target fields, the
     * other three are not.
     */
    private View fabulousIvView;
    private View fabulousTvView;
    private View backView;
    private View editCommentView;
    private View moreView;

    @UiThread
    public TopicItemDetailActivity_ViewBinding(TopicItemDetailActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicItemDetailActivity_ViewBinding(final TopicItemDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // One lookup serves both the field and the click binding; the description string goes into
        // the exception thrown if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.fabulous_iv, "field 'mFabulousIv' and method 'limitClick'");
        target.mFabulousIv = Utils.castView(view, R.id.fabulous_iv, "field 'mFabulousIv'", ImageView.class);
        fabulousIvView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling limitClick, so
        // each of the five views shares one handler that tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabulous_tv, "field 'mFabulousTv' and method 'limitClick'");
        target.mFabulousTv = Utils.castView(view, R.id.fabulous_tv, "field 'mFabulousTv'", TextView.class);
        fabulousTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        // These three views are bound as fields only and get no click listener.
        target.mCommentRLView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCommentRLView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        // back, edit_comment and iv_more have no target field; the view reference lives only in
        // this binding.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_comment, "method 'limitClick'");
        editCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'limitClick'");
        moreView = view;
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
        TopicItemDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call reaches the guard above.
        this.target = null;

        target.mTitle = null;
        target.mFabulousIv = null;
        target.mFabulousTv = null;
        target.mCommentRLView = null;
        target.mSwipeToLoadLayout = null;
        target.mSwipeLoadMoreFooter = null;

        // Each listener is detached so the views stop holding anonymous classes that reference the
        // activity after unbinding.
        fabulousIvView.setOnClickListener(null);
        fabulousIvView = null;
        fabulousTvView.setOnClickListener(null);
        fabulousTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        editCommentView.setOnClickListener(null);
        editCommentView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
