/*
 * Connects PublishTopicActivity's view fields and click handling to views found under a root view,
 * and undoes that wiring in unbind. Each required view is looked up by id and cast to its field's
 * type. The four clickable views (more, select_emoji, select_topic, back) each get a
 * DebouncingOnClickListener that calls target.limitClick, which tells them apart by id. The click
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.solnevex.topic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.topic.R;

public class PublishTopicActivity_ViewBinding implements Unbinder {
    private PublishTopicActivity target;

    private View moreView;
    private View selectEmojiView;
    private View selectTopicView;
    private View backView;

    @UiThread
    public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        // findRequiredView throws if the id is absent. The description string names the field and
        // method only for that error message.
        View view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_emoji, "field 'mSelectEmoji' and method 'limitClick'");
        target.mSelectEmoji = Utils.castView(view, R.id.select_emoji, "field 'mSelectEmoji'", ImageView.class);
        selectEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", FrameLayout.class);
        target.mPicsView = Utils.findRequiredViewAsType(source, R.id.topic_pics, "field 'mPicsView'", RecyclerView.class);
        target.mEditEt = Utils.findRequiredViewAsType(source, R.id.edit_et, "field 'mEditEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_topic, "field 'selectTopic' and method 'limitClick'");
        target.selectTopic = Utils.castView(view, R.id.select_topic, "field 'selectTopic'", TextView.class);
        selectTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The back view has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        PublishTopicActivity target = this.target;
        // Bindings can be cleared only once. target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBackIv = null;
        target.mBackText = null;
        target.mMore = null;
        target.mSelectEmoji = null;
        target.mCommentContent = null;
        target.mPicsView = null;
        target.mEditEt = null;
        target.selectTopic = null;

        // Removing the listeners stops these views from holding references to the activity through
        // the click callbacks.
        moreView.setOnClickListener(null);
        moreView = null;
        selectEmojiView.setOnClickListener(null);
        selectEmojiView = null;
        selectTopicView.setOnClickListener(null);
        selectTopicView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
