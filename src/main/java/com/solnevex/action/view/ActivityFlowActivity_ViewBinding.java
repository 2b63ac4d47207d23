/*
 * Binds ActivityFlowActivity's title, back, next and edit fields from the layout. Clicks on back
 * and next go through debounced listeners to limitClick. Two view fields keep the clickable views
 * so unbind can remove their listeners; unbind nulls all four activity fields and throws if called
 * again.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.CleanEditText;

public class ActivityFlowActivity_ViewBinding implements Unbinder {
  private ActivityFlowActivity target;

  private View view2131755412;

  private View view2131755284;

  @UiThread
  public ActivityFlowActivity_ViewBinding(ActivityFlowActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlowActivity_ViewBinding(final ActivityFlowActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    // castView checks the view's class and throws, naming the field, if it is of another type.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    // Kept only so unbind can clear this view's listener.
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The edit field gets no listener, so unbind only nulls it.
    target.mEditEt = Utils.findRequiredViewAsType(source, R.id.edit_et, "field 'mEditEt'", CleanEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlowActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.mEditEt = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
