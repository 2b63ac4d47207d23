/*
 * Binds MeetingSignInListActivity's views by id and routes clicks on the back, more and filter
 * views to its limitClick. The constructor looks up each required view, casts it to the field's
 * type and keeps the three clickable views so unbind can later detach their listeners. unbind
 * clears the target's view fields and those listeners, and may run only once.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.meeting.R;

public class MeetingSignInListActivity_ViewBinding implements Unbinder {
  private MeetingSignInListActivity target;

  private View backView;

  private View ivMoreView;

  private View ivFilterView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public MeetingSignInListActivity_ViewBinding(MeetingSignInListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSignInListActivity_ViewBinding(final MeetingSignInListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing, and the quoted description names the
    // field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvAttendingCount = Utils.findRequiredViewAsType(source, R.id.tv_attending_count, "field 'mTvAttendingCount'", TextView.class);
    target.mTvSignInCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'mTvSignInCount'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // iv_filter is bound only for its click handler and is stored in no field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'limitClick'");
    ivFilterView = view;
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
    MeetingSignInListActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mIvMore = null;
    target.mTvAttendingCount = null;
    target.mTvSignInCount = null;
    target.mSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Detaching the listeners stops the views from holding references to this binding and the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
