/*
 * Binds ActivityTypeActivity's title, back, next and grid fields from the layout. Clicks on back
 * and next go through debounced listeners to limitClick. Two view fields hold the clickable views
 * for later listener removal; unbind nulls the four activity fields, detaches those listeners and
 * throws if run twice.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class ActivityTypeActivity_ViewBinding implements Unbinder {
  private ActivityTypeActivity target;

  private View view2131755412;

  private View view2131755284;

  @UiThread
  public ActivityTypeActivity_ViewBinding(ActivityTypeActivity target) {
    // Uses the decor view as the root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTypeActivity_ViewBinding(final ActivityTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    // Debounced, so a quick double tap on back cannot call finish twice before the first click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The grid gets no listener here; its item clicks are set up in initData.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTypeActivity target = this.target;
    // Calling unbind again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.mGridView = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
