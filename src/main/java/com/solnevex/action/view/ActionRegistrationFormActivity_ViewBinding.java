/*
 * Wires an ActionRegistrationFormActivity to its layout by looking up each required view, storing
 * it in the activity's fields, and routing clicks on the back and more views to the activity's
 * limitClick. The constructor must run after the activity's content view exists, and unbind
 * reverses every assignment. Between the two, the activity owns the views.
 */
package com.solnevex.action.view;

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

import com.solnevex.action.R;

public class ActionRegistrationFormActivity_ViewBinding implements Unbinder {
  private ActionRegistrationFormActivity target;

  /**
   * Holds the back view only so unbind can detach its click listener later. The activity's field
   * keeps its own reference.
   */
  private View view2131755412;

  private View view2131755437;

  @UiThread
  public ActionRegistrationFormActivity_ViewBinding(ActionRegistrationFormActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionRegistrationFormActivity_ViewBinding(final ActionRegistrationFormActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap on back calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.form_rv, "field 'mRecyclerview'", RecyclerView.class);
    target.mApplicantsNum = Utils.findRequiredViewAsType(source, R.id.applicants_num, "field 'mApplicantsNum'", TextView.class);
    target.mSignNum = Utils.findRequiredViewAsType(source, R.id.sign_num, "field 'mSignNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionRegistrationFormActivity target = this.target;
    // A second unbind throws instead of silently repeating, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mIvMore = null;
    target.mTitle = null;
    target.mRecyclerview = null;
    target.mApplicantsNum = null;
    target.mSignNum = null;

    // Listeners are removed before the view references are dropped so the anonymous listeners,
    // which capture target, no longer keep the activity reachable.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
  }
}
