/*
 * Connects a MeetingAddActivity to its layout. The constructor looks up each view by id and stores
 * the text views and the LinearLayout into the activity's fields. It also gives the more button,
 * the back button and the seven form rows a debouncing click listener, and each of those listeners
 * forwards to the activity's limitClick. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. unbind clears all of this and may be
 * called once; a second call throws.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.meeting.R;

public class MeetingAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MeetingAddActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners; the back
   * button and the rows have no field on the activity itself.
   */
  private View moreView;
  private View backView;
  private View meetingTitleRowView;
  private View meetingAddrRowView;
  private View meetingTxtRowView;
  private View startTimeRowView;
  private View endTimeRowView;
  private View signEndTimeRowView;
  private View meetingParticipantsRowView;

  @UiThread
  public MeetingAddActivity_ViewBinding(MeetingAddActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingAddActivity_ViewBinding(MeetingAddActivity target,
      View source) {
    // Each findRequiredView call throws IllegalStateException, naming the field or method from its
    // message argument, when the id is absent; the typed lookups also throw when the view is not
    // of the given class.
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The more view is both a field and a click source, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // Butter Knife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a fast double tap reaches limitClick once; the activity tells the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mMeetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'mMeetingTitle'", TextView.class);
    target.mMeetingAddr = Utils.findRequiredViewAsType(source, R.id.meeting_add_addr, "field 'mMeetingAddr'", TextView.class);
    target.mMeetingTxt = Utils.findRequiredViewAsType(source, R.id.meeting_txt, "field 'mMeetingTxt'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mSignEndTime = Utils.findRequiredViewAsType(source, R.id.sign_end_time, "field 'mSignEndTime'", TextView.class);
    target.mMeetingParticipants = Utils.findRequiredViewAsType(source, R.id.meeting_participants, "field 'mMeetingParticipants'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    // The back button and the rows below are bound only for clicks; the shared local is copied
    // into its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_title, "method 'limitClick'");
    meetingTitleRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_add_addr, "method 'limitClick'");
    meetingAddrRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_txt, "method 'limitClick'");
    meetingTxtRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
    startTimeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'limitClick'");
    endTimeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_end_time, "method 'limitClick'");
    signEndTimeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_participants, "method 'limitClick'");
    meetingParticipantsRowView = view;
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
    // Reads target into a local and nulls the field before any clearing, so a second call fails at
    // the check instead of partway through.
    MeetingAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views found in the constructor.
    target.mTitle = null;
    target.mMore = null;
    target.mMeetingTitle = null;
    target.mMeetingAddr = null;
    target.mMeetingTxt = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSignEndTime = null;
    target.mMeetingParticipants = null;
    target.scrollView = null;

    // Each listener captured target, so removing it cuts the link from the view back to the
    // activity; every listener field is then nulled.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    meetingTitleRowView.setOnClickListener(null);
    meetingTitleRowView = null;
    meetingAddrRowView.setOnClickListener(null);
    meetingAddrRowView = null;
    meetingTxtRowView.setOnClickListener(null);
    meetingTxtRowView = null;
    startTimeRowView.setOnClickListener(null);
    startTimeRowView = null;
    endTimeRowView.setOnClickListener(null);
    endTimeRowView = null;
    signEndTimeRowView.setOnClickListener(null);
    signEndTimeRowView = null;
    meetingParticipantsRowView.setOnClickListener(null);
    meetingParticipantsRowView = null;
  }
}
