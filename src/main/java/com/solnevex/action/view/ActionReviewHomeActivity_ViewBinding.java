/*
 * Connects ActionReviewHomeActivity to its title, refresh layout, list and footer, and wires the
 * back view to the activity's limitClick through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. The one-argument constructor searches the window's decor view, so the activity's
 * content must be set before binding. The back view is kept in viewBack only so unbind() can
 * remove its listener.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.action.R;
import com.solnevex.library.widget.FooterView;

/**
 * Binds the review list screen's title, refresh layout, grid and load-more footer, and routes back
 * to limitClick.
 */
public class ActionReviewHomeActivity_ViewBinding implements Unbinder {
  private ActionReviewHomeActivity target;

  private View viewBack;

  @UiThread
  public ActionReviewHomeActivity_ViewBinding(ActionReviewHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionReviewHomeActivity_ViewBinding(final ActionReviewHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // No field is bound for back; only the click handler is needed, so the view is looked up
    // untyped.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    ActionReviewHomeActivity target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // The anonymous listener captures target, so without this step the back view would keep the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
