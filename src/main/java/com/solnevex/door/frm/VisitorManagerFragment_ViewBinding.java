/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and routes
 * clicks on six views to limitClick. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind clears the fragment's fields and listeners once, and a second call throws.
 */
package com.solnevex.door.frm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.TagLayout;

public class VisitorManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what lets unbind detect a repeated call.
   */
  private VisitorManagerFragment target;

  /**
   * This and the next five fields each hold one clicked view until unbind removes its listener.
   */
  private View view2131755437;

  private View view2131755433;

  private View view2131755434;

  private View view2131755435;

  private View view2131755436;

  private View view2131755346;

  @UiThread
  public VisitorManagerFragment_ViewBinding(final VisitorManagerFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the view is missing or has a different
    // type.
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'mDateTime'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccount'", EditText.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mPendingTagTwo = Utils.findRequiredViewAsType(source, R.id.pending_tag_two, "field 'mPendingTagTwo'", TagLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The approval view is both a bound field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_approval, "field 'mLlApproval' and method 'limitClick'");
    target.mLlApproval = Utils.castView(view, R.id.ll_approval, "field 'mLlApproval'", LinearLayout.class);
    view2131755437 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The remaining five views are only click targets and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'limitClick'");
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_building, "method 'limitClick'");
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_time, "method 'limitClick'");
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'limitClick'");
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'limitClick'");
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls the fragment fields and detaches
   * every listener, since each listener captured the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTime = null;
    target.mAccount = null;
    target.mLocation = null;
    target.mPendingTagTwo = null;
    target.mTvEndTime = null;
    target.mTvNum = null;
    target.mLlApproval = null;

    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
  }
}
