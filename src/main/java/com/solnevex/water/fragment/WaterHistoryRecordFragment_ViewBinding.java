/*
 * Binds the layout's views by id to the fragment's fields, and sends clicks on two views to
 * limitClick through debouncing listeners. unbind reverses this by nulling every bound field and
 * removing both click listeners. A second unbind throws.
 */
package com.solnevex.water.fragment;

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

import com.solnevex.water.R;

import lecho.lib.hellocharts.view.LineChartView;

public class WaterHistoryRecordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses it to detect a repeated call.
     */
    private WaterHistoryRecordFragment target;

    /**
     * The two click views are kept only so unbind can remove their listeners.
     */
    private View view2131755727;
    private View view2131755725;

    @UiThread
    public WaterHistoryRecordFragment_ViewBinding(final WaterHistoryRecordFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, so a layout change surfaces while binding.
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
        target.mTotalWater = Utils.findRequiredViewAsType(source, R.id.total_water, "field 'mTotalWater'", TextView.class);
        target.mElectAmount = Utils.findRequiredViewAsType(source, R.id.elec_amount, "field 'mElectAmount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_electricity, "method 'limitClick'");
        view2131755727 = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before its
        // re-enable runs on the main thread, so limitClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_data, "method 'limitClick'");
        view2131755725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WaterHistoryRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the exception above.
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
        target.mTotalWater = null;
        target.mElectAmount = null;

        // The listeners are removed so the views no longer reference the fragment through these
        // anonymous classes.
        view2131755727.setOnClickListener(null);
        view2131755727 = null;
        view2131755725.setOnClickListener(null);
        view2131755725 = null;
    }
}
