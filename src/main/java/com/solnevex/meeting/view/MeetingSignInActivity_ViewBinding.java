/*
 * Binds MeetingSignInActivity's load-more footer, refresh header, list and refresh layout under a
 * root view, then binds the back icon both as mIvBack and as a debounced trigger for limitClick.
 * unbind() nulls all five fields and detaches the listener. Every lookup throws when its id is
 * missing or of the wrong type, so construction fails at the first such view.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.meeting.R;

/**
 * Binds the back icon, header, footer, list and SwipeToLoadLayout of meeting_sign_in; the back icon
 * is both a field and a click target routed to limitClick.
 */
public class MeetingSignInActivity_ViewBinding implements Unbinder {
  private MeetingSignInActivity target;

  private View ivBackView;

  @UiThread
  public MeetingSignInActivity_ViewBinding(MeetingSignInActivity target) {
    // This uses the window's decor view, which only holds the layout's ids after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSignInActivity_ViewBinding(final MeetingSignInActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The id here is iv_back, not back. The same lookup feeds both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'limitClick'");
    // castView throws if the view under iv_back is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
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
    MeetingSignInActivity target = this.target;
    // This check makes unbind() a one-time call, because the line below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // The listener captures the activity, so removing it breaks the path from the icon back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
