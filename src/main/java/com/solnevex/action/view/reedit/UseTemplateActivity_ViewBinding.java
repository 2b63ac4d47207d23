/*
 * Connects UseTemplateActivity's view fields and its click handler to the inflated layout. The
 * constructor finds each required view under the given root, which is the window's decor view when
 * only the activity is passed. It stores each view in the matching field of the target. For each
 * of the fourteen click ids, it installs a listener that forwards to target.limitClick and keeps
 * that view in a field here so its listener can be removed later. unbind reverses all of this and
 * may run only once.
 */
package com.solnevex.action.view.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class UseTemplateActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private UseTemplateActivity target;

  /**
   * Each of these fields holds one clickable view found by the constructor. They are kept only so
   * unbind can detach that view's listener.
   */
  private View view2131755284;

  private View view2131755412;

  private View view2131755363;

  private View view2131755365;

  private View view2131755368;

  private View view2131755371;

  private View view2131755373;

  private View view2131755375;

  private View view2131755382;

  private View view2131755385;

  private View view2131755391;

  private View view2131755379;

  private View view2131755377;

  private View view2131755388;

  @UiThread
  public UseTemplateActivity_ViewBinding(UseTemplateActivity target) {
    // The decor view is the root, so the lookups search the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTemplateActivity_ViewBinding(final UseTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // description names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // R.id.more is both a field and a click target, so it is looked up once. It is then cast for
    // mMore and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main-thread reset posted
    // by the previous click, so a fast double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    target.mActivityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'mActivityAddress'", TextView.class);
    target.mUpperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit, "field 'mUpperLimit'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mSignEndTime = Utils.findRequiredViewAsType(source, R.id.sign_end_time, "field 'mSignEndTime'", TextView.class);
    target.activityActionFlow = Utils.findRequiredViewAsType(source, R.id.activity_action_flow, "field 'activityActionFlow'", TextView.class);
    target.activityActionDetail = Utils.findRequiredViewAsType(source, R.id.activity_action_detail, "field 'activityActionDetail'", TextView.class);
    target.activityActionType = Utils.findRequiredViewAsType(source, R.id.activity_action_type, "field 'activityActionType'", TextView.class);
    target.tvGuestContent = Utils.findRequiredViewAsType(source, R.id.tv_guest_content, "field 'tvGuestContent'", TextView.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
    // The back button has no field in the activity. Its view is held only here, for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cover, "method 'limitClick'");
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_title, "method 'limitClick'");
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_address, "method 'limitClick'");
    view2131755368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upper_limit, "method 'limitClick'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'limitClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flow, "method 'limitClick'");
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'limitClick'");
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'limitClick'");
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_options, "method 'limitClick'");
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_end_time, "method 'limitClick'");
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guest, "method 'limitClick'");
    view2131755388 = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    UseTemplateActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity holds no references to the views after unbinding.
    target.mTitle = null;
    target.mMore = null;
    target.mCover = null;
    target.mActivityTitle = null;
    target.mActivityAddress = null;
    target.mUpperLimit = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSignEndTime = null;
    target.activityActionFlow = null;
    target.activityActionDetail = null;
    target.activityActionType = null;
    target.tvGuestContent = null;
    target.tvOptions = null;

    // Each listener refers to target, so removing the listeners drops the views' references back
    // to the activity. Each field is then cleared.
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755368.setOnClickListener(null);
    view2131755368 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
  }
}
