/*
 * Binds MeetingCompanyUserActivity's RecyclerView, confirm TextView, icon ImageView, search
 * EditText and the ll_icon LinearLayout. It routes clicks on confirm, ll_icon and back through
 * debouncing listeners to limitClick, and keeps those three views so unbind can detach them.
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

import com.solnevex.meeting.R;

public class MeetingCompanyUserActivity_ViewBinding implements Unbinder {
  private MeetingCompanyUserActivity target;

  private View confirmView;
  private View llIconView;
  private View backView;

  @UiThread
  public MeetingCompanyUserActivity_ViewBinding(MeetingCompanyUserActivity target) {
    // Looks up ids in the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingCompanyUserActivity_ViewBinding(MeetingCompanyUserActivity target,
      View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    View view;
    // Confirm is both the mTvConfirm field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.scan, "field 'mSearch'", EditText.class);
    // mLLTop is this same ll_icon view, so when a search hides mLLTop in the activity the
    // select-all click target disappears with it.
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'mLLTop' and method 'limitClick'");
    target.mLLTop = Utils.castView(view, R.id.ll_icon, "field 'mLLTop'", LinearLayout.class);
    llIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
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
    MeetingCompanyUserActivity target = this.target;
    // Nulling target first makes a second unbind throw at the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mTvConfirm = null;
    target.mIvIcon = null;
    target.mSearch = null;
    target.mLLTop = null;

    // Removing the listeners, which capture target, breaks the link from these views back to the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    llIconView.setOnClickListener(null);
    llIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
