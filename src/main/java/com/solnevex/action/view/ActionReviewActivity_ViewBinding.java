/*
 * Binds an ActionReviewActivity to its layout. It fills twelve view fields from required ids and
 * routes clicks on the more and back views to the activity's limitClick through debouncing
 * listeners. The binding constructor must run after the content view is set. unbind nulls every
 * field and detaches both listeners, and it may be called only once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class ActionReviewActivity_ViewBinding implements Unbinder {
  private ActionReviewActivity target;

  /**
   * Kept only so unbind can remove the more view's listener. The activity also holds this view as
   * mMore.
   */
  private View view2131755284;

  private View view2131755412;

  @UiThread
  public ActionReviewActivity_ViewBinding(ActionReviewActivity target) {
    // Looks views up under the decor view, so this constructor only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionReviewActivity_ViewBinding(final ActionReviewActivity target, View source) {
    this.target = target;

    View view;
    // The more view is both stored in mMore and made clickable, and a missing id makes
    // findRequiredView throw at bind time.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mReviewRv = Utils.findRequiredViewAsType(source, R.id.review_rv, "field 'mReviewRv'", RecyclerView.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_denial_time, "field 'mRlTime'", RelativeLayout.class);
    target.mRlReason = Utils.findRequiredViewAsType(source, R.id.rl_denial_reason, "field 'mRlReason'", RelativeLayout.class);
    target.mRlPublishTIme = Utils.findRequiredViewAsType(source, R.id.rl_publish_time, "field 'mRlPublishTIme'", RelativeLayout.class);
    target.mTvDenialTime = Utils.findRequiredViewAsType(source, R.id.tv_denial_time, "field 'mTvDenialTime'", TextView.class);
    target.mTvDenialReason = Utils.findRequiredViewAsType(source, R.id.tv_denial_reason, "field 'mTvDenialReason'", TextView.class);
    target.mTvPublishTIme = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTIme'", TextView.class);
    // The back view is bound only for clicks and gets no activity field, so this binding's stored
    // reference is the only one kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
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
    ActionReviewActivity target = this.target;
    // Clearing target first makes any later unbind call throw, which guards against nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mCreateTime = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mReviewRv = null;
    target.mRlTime = null;
    target.mRlReason = null;
    target.mRlPublishTIme = null;
    target.mTvDenialTime = null;
    target.mTvDenialReason = null;
    target.mTvPublishTIme = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
