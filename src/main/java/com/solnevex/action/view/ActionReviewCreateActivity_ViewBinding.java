/*
 * Binds the title, more, et_content and add_rv views into the activity's fields and attaches click
 * listeners to more and back, both of which call limitClick. unbind detaches the listeners and
 * nulls the fields.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.CleanEditText;

public class ActionReviewCreateActivity_ViewBinding implements Unbinder {
  private ActionReviewCreateActivity target;

  /**
   * Kept so that unbind can remove the click listener from the more view.
   */
  private View view2131755284;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131755412;

  @UiThread
  public ActionReviewCreateActivity_ViewBinding(ActionReviewCreateActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionReviewCreateActivity_ViewBinding(final ActionReviewCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if the id is missing; the description string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    view2131755284 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", CleanEditText.class);
    target.mAddRv = Utils.findRequiredViewAsType(source, R.id.add_rv, "field 'mAddRv'", RecyclerView.class);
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
    ActionReviewCreateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mEtContent = null;
    target.mAddRv = null;

    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
