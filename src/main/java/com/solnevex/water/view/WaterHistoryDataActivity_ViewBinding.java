/*
 * Connects WaterHistoryDataActivity to its layout by storing six views in the activity's fields,
 * including the title, the history list, the meter list and its container. It also sends clicks on
 * back and ll_water to limitClick. unbind clears those fields and removes both listeners, and it
 * throws if it is called after the target has already been cleared.
 */
package com.solnevex.water.view;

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

import com.solnevex.water.R;

/**
 * inject view
 */
public class WaterHistoryDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WaterHistoryDataActivity target;

  private View backView;
  /**
   * The ll_water view is kept so its listener can be removed later; it is not stored in any field
   * of the activity.
   */
  private View llWaterView;

  @UiThread
  public WaterHistoryDataActivity_ViewBinding(WaterHistoryDataActivity target) {
    // Searches from the window's decor view, so every view in the activity is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterHistoryDataActivity_ViewBinding(final WaterHistoryDataActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, raises an exception whose message names the
    // field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvElect = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'mTvElect'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.mRvHistoryData = Utils.findRequiredViewAsType(source, R.id.rv_history_data, "field 'mRvHistoryData'", RecyclerView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mLlWaterContain = Utils.findRequiredViewAsType(source, R.id.ll_water_contain, "field 'mLlWaterContain'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Its clicks reach limitClick, which expands the meter list or shows a toast when there are no
    // meters.
    view = Utils.findRequiredView(source, R.id.ll_water, "method 'limitClick'");
    llWaterView = view;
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
    WaterHistoryDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvElect = null;
    target.mPullDown = null;
    target.mRvHistoryData = null;
    target.mSwipeTarget = null;
    target.mLlWaterContain = null;

    // Removing the listeners breaks the link from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    llWaterView.setOnClickListener(null);
    llWaterView = null;
  }
}
