/*
 * Connects the comment screen's fields to views in its layout by id, and routes clicks on the back
 * and submit views to `limitClick`. Missing required views make `findRequiredView` throw at bind
 * time. Clicks go through `DebouncingOnClickListener`, which ignores repeats that come too fast.
 * `unbind` reverses the work by nulling the fields and detaching both listeners, and it may run
 * only once.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class CEOCommentActivity_ViewBinding implements Unbinder {
  private CEOCommentActivity target;

  /**
   * The bound views are kept so `unbind` can remove their listeners.
   */
  private View moreView;

  private View backView;

  @UiThread
  public CEOCommentActivity_ViewBinding(CEOCommentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOCommentActivity_ViewBinding(final CEOCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The same view supplies the `mMore` field and the submit click handler.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.starsGroupLin = Utils.findRequiredViewAsType(source, R.id.stars_group_lin, "field 'starsGroupLin'", LinearLayout.class);
    target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", EditText.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The back view is not stored in a field; it is kept only to attach and later detach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    CEOCommentActivity target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.starsGroupLin = null;
    target.editCommentEt = null;
    target.swipeTarget = null;

    // Detaching the listeners drops their references to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
