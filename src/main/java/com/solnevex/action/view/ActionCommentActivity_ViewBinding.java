/*
 * Connects an ActionCommentActivity to its views. The constructor looks up each required view by
 * id under the given root, stores it in the activity's fields, and routes clicks on the back
 * button and the comment-edit row to limitClick. unbind undoes this once: it nulls the fields and
 * detaches both listeners.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.action.R;
import com.solnevex.library.widget.FooterView;

public class ActionCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the bindings count as cleared.
   */
  private ActionCommentActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View backView;
  private View linearLayoutView;

  @UiThread
  public ActionCommentActivity_ViewBinding(ActionCommentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionCommentActivity_ViewBinding(final ActionCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // Debounced, so a click that comes right after an accepted click is dropped and limitClick
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_comment, "field 'mLinearLayout' and method 'limitClick'");
    target.mLinearLayout = Utils.castView(view, R.id.ll_edit_comment, "field 'mLinearLayout'", LinearLayout.class);
    linearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionCommentActivity target = this.target;
    // A second call to unbind fails here instead of working on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Listeners are removed as well as fields, so the views no longer call back into the activity
    // after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
  }
}
