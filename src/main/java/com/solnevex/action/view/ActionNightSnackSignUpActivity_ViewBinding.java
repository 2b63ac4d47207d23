/*
 * Connects the sign-up activity's view fields to views found by id under a root view. It also
 * routes clicks on four buttons to the activity's limitClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root. Each clickable view
 * is stored so that unbind can remove its listener; unbind then nulls every bound field and may
 * run only once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.action.widget.ActionOptionItem;

public class ActionNightSnackSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the bindings as released.
   */
  private ActionNightSnackSignUpActivity target;

  /**
   * These four fields hold the black_back, white_back, action_confirm and white_share views found
   * below, so that unbind can detach their listeners.
   */
  private View view2131755318;

  private View view2131755312;

  private View view2131755310;

  private View view2131755313;

  @UiThread
  public ActionNightSnackSignUpActivity_ViewBinding(ActionNightSnackSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionNightSnackSignUpActivity_ViewBinding(final ActionNightSnackSignUpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so every id listed
    // here must exist under the root.
    view = Utils.findRequiredView(source, R.id.black_back, "field 'mBlackBack' and method 'limitClick'");
    // black_back is both a bound field and a click target, so the same view is cast, stored and
    // given a listener.
    target.mBlackBack = Utils.castView(view, R.id.black_back, "field 'mBlackBack'", ImageView.class);
    view2131755318 = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks. Each button forwards to
    // limitClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mActionPic = Utils.findRequiredViewAsType(source, R.id.action_pic, "field 'mActionPic'", ImageView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'mActionTitle'", TextView.class);
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.operation, "field 'mOperation'", ActionOptionItem.class);
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'mNestedScroll'", NestedScrollView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlSignSuccess = Utils.findRequiredView(source, R.id.ll_sign_success, "field 'mLlSignSuccess'");
    target.mLlSignOver = Utils.findRequiredViewAsType(source, R.id.ll_sign_over, "field 'mLlSignOver'", LinearLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // The other three buttons only get listeners; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.white_back, "method 'limitClick'");
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "method 'limitClick'");
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_share, "method 'limitClick'");
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionNightSnackSignUpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mBlackBack = null;
    target.mTitle = null;
    target.mLine = null;
    target.mActionPic = null;
    target.mActionTitle = null;
    target.mOperation = null;
    target.mNestedScroll = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mLlSignSuccess = null;
    target.mLlSignOver = null;
    target.mRvContent = null;

    // Removing the listeners stops the stored views from calling into the released activity.
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
  }
}
