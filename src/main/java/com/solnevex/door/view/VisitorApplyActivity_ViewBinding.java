/*
 * Connects VisitorApplyActivity to its layout: each annotated field is looked up by id in a source
 * view and cast to its declared type, and eight views get click listeners that all forward to
 * limitClick. The listeners extend DebouncingOnClickListener, so rapid repeat clicks are dropped
 * before reaching the activity. unbind reverses the work, nulling the activity's view fields and
 * removing every listener, and may be called only once.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.door.R;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;

/**
 * Holds the bound activity and the clickable views so unbind can detach them.
 */
public class VisitorApplyActivity_ViewBinding implements Unbinder {
  private VisitorApplyActivity target;

  /**
   * Kept so unbind can clear their listeners; back, user_select_rel, tv_copy and tv_paste have no
   * field in the activity and are reachable only here.
   */
  private View viewDateTime;
  private View viewComplete;
  private View viewEndTime;
  private View viewCount;
  private View viewBack;
  private View viewUserSelect;
  private View viewCopy;
  private View viewPaste;

  /**
   * Uses the window's decor view as the root for every lookup, so the layout must be set before
   * binding.
   */
  @UiThread
  public VisitorApplyActivity_ViewBinding(VisitorApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw if an id is missing from source, with the quoted text naming the field
   * or method in the message, so a layout change that drops one fails at bind time rather than
   * later.
   */
  @UiThread
  public VisitorApplyActivity_ViewBinding(final VisitorApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The date, complete, end time and count views are both stored as fields and made clickable,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.date_time, "field 'mDateTime' and method 'limitClick'");
    target.mDateTime = Utils.castView(view, R.id.date_time, "field 'mDateTime'", TextView.class);
    viewDateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccount'", EditText.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", LicenseKeyboardView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", CarNumView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mPendingTagTwo = Utils.findRequiredViewAsType(source, R.id.pending_tag_two, "field 'mPendingTagTwo'", TagLayout.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'mSwitchView'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'limitClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLlCopy'", LinearLayout.class);
    target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'mLlContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'limitClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'mTvCount' and method 'limitClick'");
    target.mTvCount = Utils.castView(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Views bound only for clicks: the lookup result is kept for unbind but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_select_rel, "method 'limitClick'");
    viewUserSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'limitClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'limitClick'");
    viewPaste = view;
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
    VisitorApplyActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mTitle = null;
    target.mDateTime = null;
    target.mAccount = null;
    target.mKeyboard = null;
    target.mCarNum = null;
    target.mLocation = null;
    target.mUserName = null;
    target.mPendingTagTwo = null;
    target.mSwitchView = null;
    target.mComplete = null;
    target.mLlCopy = null;
    target.mLlContain = null;
    target.mTvEndTime = null;
    target.mTvCount = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    viewDateTime.setOnClickListener(null);
    viewDateTime = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserSelect.setOnClickListener(null);
    viewUserSelect = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewPaste.setOnClickListener(null);
    viewPaste = null;
  }
}
