/*
 * Connects ElectricityHistoryDataActivity to its layout. The constructor stores six required views
 * in the activity's fields and attaches debounced listeners to back and ll_electricity, both
 * forwarding to limitClick. unbind clears the fields and detaches those listeners.
 */
package com.solnevex.electric.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.electric.R;

public class ElectricityHistoryDataActivity_ViewBinding implements Unbinder {
  private ElectricityHistoryDataActivity target;

  /**
   * Both views are kept only so unbind can remove their click listeners, since neither has a field
   * in the activity.
   */
  private View view2131755239;

  private View view2131755375;

  @UiThread
  public ElectricityHistoryDataActivity_ViewBinding(ElectricityHistoryDataActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityHistoryDataActivity_ViewBinding(final ElectricityHistoryDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing or the view's type does not match, and the quoted
    // text names the field in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvElect = Utils.findRequiredViewAsType(source, R.id.tv_elec, "field 'mTvElect'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.mRvHistoryData = Utils.findRequiredViewAsType(source, R.id.rv_history_data, "field 'mRvHistoryData'", RecyclerView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mLlEleContain = Utils.findRequiredViewAsType(source, R.id.ll_ele_contain, "field 'mLlEleContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_electricity, "method 'limitClick'");
    view2131755375 = view;
    // A debounced listener drops a second tap while the first is still pending, so the dropdown is
    // not toggled twice by one quick double tap.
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
    ElectricityHistoryDataActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvElect = null;
    target.mPullDown = null;
    target.mRvHistoryData = null;
    target.mSwipeTarget = null;
    target.mLlEleContain = null;

    // Detaching the listeners releases their references to the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
