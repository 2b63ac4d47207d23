/*
 * Binds the sign-in activity's views and clicks: the constructor finds each required view by id
 * under a root view and assigns it to the matching activity field. It also gives the three
 * clickable views a debouncing listener that forwards to limitClick. unbind reverses this by
 * clearing those fields and listeners, and it may run only once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.action.widget.ActionOptionItem;

public class ActionNightSnackShareActivity_ViewBinding implements Unbinder {
  private ActionNightSnackShareActivity target;

  /**
   * These three views are kept so that unbind can remove the listeners it set.
   */
  private View moreView;
  private View backView;
  private View actionConfirmView;

  @UiThread
  public ActionNightSnackShareActivity_ViewBinding(ActionNightSnackShareActivity target) {
    // The one-argument form searches from the window's decor view, so it finds views only after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionNightSnackShareActivity_ViewBinding(final ActionNightSnackShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click source, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap
    // reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
    // findRequiredViewAsType throws IllegalStateException, naming the field in its description,
    // when the id is absent or has the wrong type.
    target.mActionPic = Utils.findRequiredViewAsType(source, R.id.action_pic, "field 'mActionPic'", ImageView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'mActionTitle'", TextView.class);
    target.mOptionItem = Utils.findRequiredViewAsType(source, R.id.operation, "field 'mOptionItem'", ActionOptionItem.class);
    target.mLlSignUpOver = Utils.findRequiredViewAsType(source, R.id.ll_signup_over, "field 'mLlSignUpOver'", LinearLayout.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mIvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // back and action_confirm have no activity field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "method 'limitClick'");
    actionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionNightSnackShareActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mActionPic = null;
    target.mActionTitle = null;
    target.mOptionItem = null;
    target.mLlSignUpOver = null;
    target.mIvTip = null;
    target.mIvTitle = null;
    target.mTvTip = null;
    target.mTvContent = null;

    // Removing the listeners drops their references to the activity held by the views.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    actionConfirmView.setOnClickListener(null);
    actionConfirmView = null;
  }
}
