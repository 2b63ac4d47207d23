/*
 * Connects HistoryRecordFragment to its layout: the constructor looks up each view by ID, casts it
 * and stores it in the fragment's field, then attaches debounced click listeners to ll_electricity
 * and tv_view_data that both call limitClick. The two clickable views are kept so unbind can
 * detach their listeners. unbind clears every field the constructor set and can succeed only once.
 */
package com.solnevex.electric.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.electric.R;

import lecho.lib.hellocharts.view.LineChartView;

public class HistoryRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private HistoryRecordFragment target;

  /**
   * The two clickable views, held only so unbind can remove their listeners.
   */
  private View view2131755375;

  private View view2131755465;

  @UiThread
  public HistoryRecordFragment_ViewBinding(final HistoryRecordFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup fail with a message naming the field,
    // so the layout must contain every ID used here.
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChartView'", LineChartView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mMaxDate = Utils.findRequiredViewAsType(source, R.id.max_date, "field 'mMaxDate'", TextView.class);
    target.mLeftDate = Utils.findRequiredViewAsType(source, R.id.left_date, "field 'mLeftDate'", TextView.class);
    target.mMidDate = Utils.findRequiredViewAsType(source, R.id.mid_date, "field 'mMidDate'", TextView.class);
    target.mRightDate = Utils.findRequiredViewAsType(source, R.id.right_date, "field 'mRightDate'", TextView.class);
    target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_ele_contain, "field 'mLlContain'", LinearLayout.class);
    target.mTvElec = Utils.findRequiredViewAsType(source, R.id.tv_elec, "field 'mTvElec'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mTotalElect = Utils.findRequiredViewAsType(source, R.id.total_electricity, "field 'mTotalElect'", TextView.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'mRechargeAmount'", TextView.class);
    target.mElectAmount = Utils.findRequiredViewAsType(source, R.id.elec_amount, "field 'mElectAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_electricity, "method 'limitClick'");
    view2131755375 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a rapid double tap runs
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_data, "method 'limitClick'");
    view2131755465 = view;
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
    HistoryRecordFragment target = this.target;
    // Rejects a second call; the target reference is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
    target.mRadioGroup = null;
    target.mMaxDate = null;
    target.mLeftDate = null;
    target.mMidDate = null;
    target.mRightDate = null;
    target.mLlContain = null;
    target.mTvElec = null;
    target.mPullDown = null;
    target.mSwipeTarget = null;
    target.mTotalElect = null;
    target.mRechargeAmount = null;
    target.mElectAmount = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
  }
}
