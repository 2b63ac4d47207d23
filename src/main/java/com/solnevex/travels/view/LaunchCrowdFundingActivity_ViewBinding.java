/*
 * Butter Knife binding for LaunchCrowdFundingActivity. The constructor looks up every @BindView id
 * under the given root and assigns the activity's fields. The six clickable views also get a
 * debouncing listener that forwards to limitClick. The clickable views are kept here so unbind can
 * detach their listeners and clear all fields. unbind may run once per binding.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class LaunchCrowdFundingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private LaunchCrowdFundingActivity target;

  /**
   * Kept only so unbind can remove the click listeners that this binding installed.
   */
  private View backView;
  private View raiseAllChipsView;
  private View orangeOvalRlView;
  private View blueUnableShapeRlView;
  private View orangeOvalDateRlView;
  private View blueUnableShapeDateRlView;

  @UiThread
  public LaunchCrowdFundingActivity_ViewBinding(LaunchCrowdFundingActivity target) {
    // Uses the window's decor view as the root, so every id must be in the layout set by
    // setRootView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchCrowdFundingActivity_ViewBinding(final LaunchCrowdFundingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has a
    // different type, so layout and field declarations must agree.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Views that also take clicks are found once, cast for the field, and stored so the same
    // instance can be detached later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orangeOval = Utils.findRequiredViewAsType(source, R.id.orange_oval, "field 'orangeOval'", LinearLayout.class);
    target.startingPoint = Utils.findRequiredViewAsType(source, R.id.starting_point, "field 'startingPoint'", TextView.class);
    target.blueUnableShape = Utils.findRequiredViewAsType(source, R.id.blue_unable_shape, "field 'blueUnableShape'", LinearLayout.class);
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", TextView.class);
    target.orangeOvalDate = Utils.findRequiredViewAsType(source, R.id.orange_oval_date, "field 'orangeOvalDate'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.blueUnableShapeDate = Utils.findRequiredViewAsType(source, R.id.blue_unable_shape_date, "field 'blueUnableShapeDate'", LinearLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.raise_all_chips, "field 'raiseAllChips' and method 'limitClick'");
    target.raiseAllChips = Utils.castView(view, R.id.raise_all_chips, "field 'raiseAllChips'", TextView.class);
    raiseAllChipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_oval_rl, "field 'orangeOvalRl' and method 'limitClick'");
    target.orangeOvalRl = Utils.castView(view, R.id.orange_oval_rl, "field 'orangeOvalRl'", RelativeLayout.class);
    orangeOvalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_unable_shape_rl, "field 'blueUnableShapeRl' and method 'limitClick'");
    target.blueUnableShapeRl = Utils.castView(view, R.id.blue_unable_shape_rl, "field 'blueUnableShapeRl'", RelativeLayout.class);
    blueUnableShapeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_oval_date_rl, "field 'orangeOvalDateRl' and method 'limitClick'");
    target.orangeOvalDateRl = Utils.castView(view, R.id.orange_oval_date_rl, "field 'orangeOvalDateRl'", RelativeLayout.class);
    orangeOvalDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_unable_shape_date_rl, "field 'blueUnableShapeDateRl' and method 'limitClick'");
    target.blueUnableShapeDateRl = Utils.castView(view, R.id.blue_unable_shape_date_rl, "field 'blueUnableShapeDateRl'", RelativeLayout.class);
    blueUnableShapeDateRlView = view;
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
    LaunchCrowdFundingActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.title = null;
    target.orangeOval = null;
    target.startingPoint = null;
    target.blueUnableShape = null;
    target.lineEnd = null;
    target.orangeOvalDate = null;
    target.startTime = null;
    target.blueUnableShapeDate = null;
    target.endTime = null;
    target.remarks = null;
    target.raiseAllChips = null;
    target.orangeOvalRl = null;
    target.blueUnableShapeRl = null;
    target.orangeOvalDateRl = null;
    target.blueUnableShapeDateRl = null;

    // Detaching listeners stops later clicks from calling limitClick on the released activity.
    backView.setOnClickListener(null);
    backView = null;
    raiseAllChipsView.setOnClickListener(null);
    raiseAllChipsView = null;
    orangeOvalRlView.setOnClickListener(null);
    orangeOvalRlView = null;
    blueUnableShapeRlView.setOnClickListener(null);
    blueUnableShapeRlView = null;
    orangeOvalDateRlView.setOnClickListener(null);
    orangeOvalDateRlView = null;
    blueUnableShapeDateRlView.setOnClickListener(null);
    blueUnableShapeDateRlView = null;
  }
}
