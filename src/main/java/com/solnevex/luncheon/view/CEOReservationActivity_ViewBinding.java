/*
 * Connects a CEOReservationActivity to its views. The constructor finds each required view under
 * the given root, fills the activity's bound fields, and sends clicks on six views to limitClick,
 * including three row containers that have no field. unbind clears those fields and listeners and
 * can be called only once. The one-argument constructor takes the window's decor view as the root,
 * so the content view must be set first.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.R;

public class CEOReservationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private CEOReservationActivity target;

  /**
   * Each View field here is held only so unbind can detach its click listener.
   */
  private View view2131755401;

  private View view2131755278;

  private View view2131755737;

  private View view2131755245;

  private View view2131755630;

  private View view2131755739;

  @UiThread
  public CEOReservationActivity_ViewBinding(CEOReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOReservationActivity_ViewBinding(final CEOReservationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if iv_more is absent, and the description string is used in the
    // error, so binding fails early for an incomplete layout.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // findRequiredViewAsType also checks the class, so each of these ids must resolve to a
    // TextView or binding fails.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'mTvSeatNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'limitClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    view2131755401 = view;
    // The debouncing listener ignores a click that follows another almost at once, which limits
    // duplicate reservation posts from rapid taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    // The row containers are bound by id only to receive clicks; limitClick tells them apart with
    // getId.
    view = Utils.findRequiredView(source, R.id.ll_seat_number, "method 'limitClick'");
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'limitClick'");
    view2131755739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'limitClick'");
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    CEOReservationActivity target = this.target;
    // Reading and clearing target first makes a second call throw instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSeatNumber = null;
    target.mTvTime = null;
    target.mTvRemark = null;
    target.mConfirm = null;
    target.mTagLayout = null;

    // Listeners are removed because each captures the activity and would otherwise keep calling
    // limitClick on it.
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755739.setOnClickListener(null);
    view2131755739 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
