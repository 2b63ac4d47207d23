/*
 * Binds InformCommentEdActivity's annotated view fields to views under a root view and routes
 * clicks on the back, send and emoji views to its limitClick. The constructor looks up each view
 * and attaches the listeners. unbind reverses this by clearing every field and listener, and it
 * can run only once.
 */
package com.solnevex.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.information.R;
import com.solnevex.library.widget.CleanEditText;

public class InformCommentEdActivity_ViewBinding implements Unbinder {
  private InformCommentEdActivity target;

  private View view2131755239;

  private View view2131755582;

  private View view2131755215;

  @UiThread
  public InformCommentEdActivity_ViewBinding(InformCommentEdActivity target) {
    // With no root given, the window's decor view is searched, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformCommentEdActivity_ViewBinding(final InformCommentEdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the view is absent or
    // of the wrong type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    // Each clickable view is kept in its own field so that unbind can remove its listener later.
    view2131755239 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
    // then forwards the click to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEidtCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'mEidtCommentEt'", CleanEditText.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InformCommentEdActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackText = null;
    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.mEidtCommentEt = null;
    target.mSelectEmoji = null;
    target.mCommentContent = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
  }
}
