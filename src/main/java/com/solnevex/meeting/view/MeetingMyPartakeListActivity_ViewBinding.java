/*
 * Binds MeetingMyPartakeListActivity's list, refresh header, load-more footer, refresh layout and
 * title under a root view. It also binds back both as the mBack field and as the limitClick
 * trigger. unbind() nulls every field and takes the listener off back. Lookups run in order and
 * stop at the first one that throws, so the root must hold all six ids with the expected types.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.meeting.R;

/**
 * Binds the list, back, header, footer and SwipeToLoadLayout and the title of meeting_my; back is
 * both a field and a click target routed to limitClick.
 */
public class MeetingMyPartakeListActivity_ViewBinding implements Unbinder {
  private MeetingMyPartakeListActivity target;

  private View backView;

  @UiThread
  public MeetingMyPartakeListActivity_ViewBinding(MeetingMyPartakeListActivity target) {
    // The decor view only contains these ids once the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMyPartakeListActivity_ViewBinding(final MeetingMyPartakeListActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A single lookup serves both the field and the click, which is why the description names
    // both; castView then throws if back is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    // The view is kept separately from mBack so unbind() can still reach it after mBack has been
    // nulled.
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
    MeetingMyPartakeListActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind() always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    // Fields are cleared in a different order from the constructor; each is independent, so the
    // order has no effect.
    target.mBack = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mTitle = null;

    // The listener holds the activity through target, so it is detached before the view reference
    // is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
