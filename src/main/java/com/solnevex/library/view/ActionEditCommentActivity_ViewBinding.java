/*
 * Binds ActionEditCommentActivity's view fields from a root view and routes each bound button's
 * click through a debouncing listener to limitClick. The constructor looks up each view by id and
 * stores it in the target's field. For clickable views it also keeps the view in a field of its
 * own. unbind reverses this by nulling the target's fields and removing the listeners, so the
 * views no longer call back into the activity; it may run only once per binding.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.CleanEditText;

public class ActionEditCommentActivity_ViewBinding implements Unbinder {
  private ActionEditCommentActivity target;

  private View view2131755571;

  private View view2131755215;

  private View view2131755216;

  private View view2131755239;

  private View view2131755213;

  private View view2131755214;

  @UiThread
  public ActionEditCommentActivity_ViewBinding(ActionEditCommentActivity target) {
    // The one-argument form binds against the activity window's decor view, so every lookup
    // searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionEditCommentActivity_ViewBinding(final ActionEditCommentActivity target,
      View source) {
    this.target = target;

    // The findRequired calls throw IllegalStateException naming the field when an id is absent, so
    // a layout missing any of these views fails at bind time.
    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    // The view is held so that unbind can remove this listener later.
    view2131755571 = view;
    // The debouncing listener ignores further clicks until its reset, posted to the main thread,
    // has run, and then forwards the click to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEidtCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'mEidtCommentEt'", CleanEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_comment_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'mSelectEmoji' and method 'limitClick'");
    target.mSelectEmoji = Utils.castView(view, R.id.select_emoji, "field 'mSelectEmoji'", ImageView.class);
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_comment, "field 'mFastComment' and method 'limitClick'");
    target.mFastComment = Utils.castView(view, R.id.fast_comment, "field 'mFastComment'", ImageView.class);
    view2131755216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", FrameLayout.class);
    // The back, gallery and camera buttons have no field in the activity; only their listeners are
    // wired.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture, "method 'limitClick'");
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'limitClick'");
    view2131755214 = view;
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
    ActionEditCommentActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackText = null;
    target.mTitle = null;
    target.mMore = null;
    target.mEidtCommentEt = null;
    target.mRecyclerView = null;
    target.mSelectEmoji = null;
    target.mFastComment = null;
    target.mCommentContent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755216.setOnClickListener(null);
    view2131755216 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
  }
}
