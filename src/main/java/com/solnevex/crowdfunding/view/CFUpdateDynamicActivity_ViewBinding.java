/*
 * Binds a CFUpdateDynamicActivity's layout views to fields on that activity and sends clicks on
 * six views to its limitClick method. The constructor finds each required view by id under the
 * source view, casts it to the field's type, and stores it on the target. It also keeps its own
 * reference to every clickable view. unbind clears the target's fields and detaches those
 * listeners, and a second call throws.
 */
package com.solnevex.crowdfunding.view;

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

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.CleanEditText;

public class CFUpdateDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what makes a repeated unbind fail.
   */
  private CFUpdateDynamicActivity target;

  /**
   * Kept so unbind can detach listeners. For back, select_picture and select_photo, these are the
   * only references, since the activity has no field for them.
   */
  private View moreView;
  private View selectEmojiView;
  private View fastCommentView;
  private View backView;
  private View selectPictureView;
  private View selectPhotoView;

  @UiThread
  public CFUpdateDynamicActivity_ViewBinding(CFUpdateDynamicActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFUpdateDynamicActivity_ViewBinding(final CFUpdateDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not a TextView; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same limitClick with the clicked view, so the activity must
        // branch on that view's id.
        target.limitClick(p0);
      }
    });
    target.mEidtCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'mEidtCommentEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'mSelectEmoji' and method 'limitClick'");
    target.mSelectEmoji = Utils.castView(view, R.id.select_emoji, "field 'mSelectEmoji'", ImageView.class);
    selectEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_comment, "field 'mFastComment' and method 'limitClick'");
    target.mFastComment = Utils.castView(view, R.id.fast_comment, "field 'mFastComment'", ImageView.class);
    fastCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Only a click handler is bound here, so no cast is done and the error text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture, "method 'limitClick'");
    selectPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'limitClick'");
    selectPhotoView = view;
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
    CFUpdateDynamicActivity target = this.target;
    // Guards against double release, which would otherwise hit null listener references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEidtCommentEt = null;
    target.mSelectEmoji = null;
    target.mFastComment = null;
    target.mCommentContent = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    moreView.setOnClickListener(null);
    moreView = null;
    selectEmojiView.setOnClickListener(null);
    selectEmojiView = null;
    fastCommentView.setOnClickListener(null);
    fastCommentView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectPictureView.setOnClickListener(null);
    selectPictureView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
  }
}
