/*
 * Wires PartyPublishTopicActivity to its layout. The constructor fills nine view fields and
 * attaches listeners to six clickable views, and each listener forwards to limitClick, which
 * dispatches by id. unbind clears the fields and detaches the listeners, and can run only once.
 */
package com.solnevex.party.view;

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

import com.solnevex.party.R;

public class PartyPublishTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private PartyPublishTopicActivity target;

  /**
   * This field and the five below hold the six clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131755287;

  private View view2131755227;

  private View view2131755281;

  private View view2131755284;

  private View view2131755225;

  private View view2131755226;

  @UiThread
  public PartyPublishTopicActivity_ViewBinding(PartyPublishTopicActivity target) {
    // Searches the activity's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyPublishTopicActivity_ViewBinding(final PartyPublishTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // Views that are both fields and click targets are found once, then castView checks the type;
    // the quoted text names the field and method in the error thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755287 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one was
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'mSelectEmoji' and method 'limitClick'");
    target.mSelectEmoji = Utils.castView(view, R.id.select_emoji, "field 'mSelectEmoji'", ImageView.class);
    view2131755227 = view;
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
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back, select_picture and select_photo have no field in the activity; they are kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture, "method 'limitClick'");
    view2131755225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'limitClick'");
    view2131755226 = view;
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
    PartyPublishTopicActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields, such as a handler message still
    // pending, finds them null.
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mMore = null;
    target.mSelectEmoji = null;
    target.mCommentContent = null;
    target.mPicsView = null;
    target.mEditEt = null;
    target.selectTopic = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
  }
}
