/*
 * Binds MeetingMyListActivity's views by running one required lookup per field under a root view,
 * in the order written, then attaches a debounced listener to back. unbind() nulls the same fields
 * and detaches that listener. If a lookup fails, it throws at once, and the fields after it stay
 * unset. The one-argument constructor uses the decor view, so the activity's content view must
 * already be set.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.meeting.R;

/**
 * Binds the list, header, footer and SwipeToLoadLayout and the title of meeting_my; back is a
 * click-only target routed to limitClick.
 */
public class MeetingMyListActivity_ViewBinding implements Unbinder {
  private MeetingMyListActivity target;

  private View backView;

  @UiThread
  public MeetingMyListActivity_ViewBinding(MeetingMyListActivity target) {
    // Rooted at the decor view, so this works only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMyListActivity_ViewBinding(final MeetingMyListActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names its field, and it appears in the exception message when that
    // view is missing or has another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Back is bound only for its click, so it is found without a type check and kept in backView
    // instead of an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // A click is passed to doClick only if the previous click's re-enable step has already run on
    // the main thread.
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
    MeetingMyListActivity target = this.target;
    // Calling unbind() twice throws here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mTitle = null;

    // The anonymous listener captures target, so removing it is what lets the activity be released
    // from the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
