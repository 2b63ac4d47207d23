/*
 * Looks up the views of a TopicEditCommentActivity by id, assigns them to the activity's fields
 * and wires three clickable views (more, select_emoji and back) to its limitClick through
 * debounced listeners. The activity then tells the clicks apart by view id. The binder keeps the
 * target and the three clickable views so that unbind can null the nine bound fields and detach
 * every listener. unbind works once; a second call throws IllegalStateException.
 */
package com.solnevex.topic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.topic.R;

public class TopicEditCommentActivity_ViewBinding implements Unbinder {
  private TopicEditCommentActivity target;

  /**
   * Keeps the more (send) view so unbind can remove its listener.
   */
  private View view2131755578;

  /**
   * Keeps the select_emoji view so unbind can remove its listener.
   */
  private View view2131755215;

  /**
   * Keeps the back view, which has no field on the activity, purely so unbind can remove its
   * listener.
   */
  private View view2131755239;

  @UiThread
  public TopicEditCommentActivity_ViewBinding(TopicEditCommentActivity target) {
    // Searches the whole window decor view, so the activity's content must already be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicEditCommentActivity_ViewBinding(final TopicEditCommentActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong type throws, naming the
    // field from the quoted text.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
    target.mEditCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'mEditCommentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'mSelectEmoji' and method 'limitClick'");
    target.mSelectEmoji = Utils.castView(view, R.id.select_emoji, "field 'mSelectEmoji'", ImageView.class);
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", FrameLayout.class);
    target.mPrivateCommentsIv = Utils.findRequiredViewAsType(source, R.id.private_comments_iv, "field 'mPrivateCommentsIv'", SwitchButton.class);
    // back is looked up only to attach the click listener; it must still exist in the layout or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    TopicEditCommentActivity target = this.target;
    // Clearing target first makes any repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackText = null;
    target.mTitle = null;
    target.mMore = null;
    target.mTvPrivate = null;
    target.mEditCommentEt = null;
    target.mSelectEmoji = null;
    target.mCommentContent = null;
    target.mPrivateCommentsIv = null;

    // Removing the listeners stops these views from holding the anonymous listeners that refer
    // back to the activity.
    view2131755578.setOnClickListener(null);
    view2131755578 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
