/*
 * Connects MeetingDetailActivity to its view tree. Each widget is looked up by id, cast to its
 * field's type and stored on the activity, and clicks on six of the views go to the activity's
 * single limitClick through debounced listeners. The one-argument constructor searches the
 * window's decor view, and the two-argument one does all the work. Views that carry a listener are
 * also held in private fields so unbind can detach them, and unbind may run only once per
 * instance.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.meeting.R;

/**
 * Auto-generated class for MeetingDetailActivity.
 */
public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null and treats null as already
   * unbound.
   */
  private MeetingDetailActivity target;

  /**
   * This and the five View fields below hold only the clickable views, kept so unbind can remove
   * their listeners.
   */
  private View backView;

  private View moreView;

  private View ivMoreView;

  private View rlMeetingParticipantsView;

  private View rlStartTimeView;

  private View llScanView;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Searching from the decor view reaches every id in the activity's content, so the layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree, and castView throws when the view is
    // not of the given class; the quoted text only names the field in that error.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // turns it back on at the next main-thread pass, so a burst of taps on any of these views
    // yields one limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which has to branch on the view's id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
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
    // These bindings are display-only: they have no listener, so nothing is kept for unbind.
    view = Utils.findRequiredView(source, R.id.meeting_participants_next, "field 'mMeetingParticipantsNext'");
    target.mMeetingParticipantsNext = Utils.castView(view, R.id.meeting_participants_next, "field 'mMeetingParticipantsNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.meeting_title, "field 'mMeetingTitle'");
    target.mMeetingTitle = Utils.castView(view, R.id.meeting_title, "field 'mMeetingTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meeting_add_addr, "field 'mMeetingAddr'");
    target.mMeetingAddr = Utils.castView(view, R.id.meeting_add_addr, "field 'mMeetingAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meeting_txt, "field 'mMeetingTxt'");
    target.mMeetingTxt = Utils.castView(view, R.id.meeting_txt, "field 'mMeetingTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_end_time, "field 'mSignEndTime'");
    target.mSignEndTime = Utils.castView(view, R.id.sign_end_time, "field 'mSignEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meeting_participants, "field 'mMeetingParticipants'");
    target.mMeetingParticipants = Utils.castView(view, R.id.meeting_participants, "field 'mMeetingParticipants'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_end_time, "field 'mRlSignEndTime'");
    target.mRlSignEndTime = Utils.castView(view, R.id.rl_sign_end_time, "field 'mRlSignEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting_participants, "field 'mRlMeetingParticipants' and method 'limitClick'");
    target.mRlMeetingParticipants = Utils.castView(view, R.id.rl_meeting_participants, "field 'mRlMeetingParticipants'", LinearLayout.class);
    rlMeetingParticipantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'limitClick'");
    llScanView = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    MeetingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the widget fields releases the activity's hold on the view tree.
    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.mIvMore = null;
    target.mMeetingParticipantsNext = null;
    target.mMeetingTitle = null;
    target.mMeetingAddr = null;
    target.mMeetingTxt = null;
    target.mStartTime = null;
    target.mSignEndTime = null;
    target.mMeetingParticipants = null;
    target.mRlSignEndTime = null;
    target.mRlMeetingParticipants = null;
    target.scrollView = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlMeetingParticipantsView.setOnClickListener(null);
    rlMeetingParticipantsView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
