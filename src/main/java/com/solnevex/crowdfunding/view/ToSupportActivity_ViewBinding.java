/*
 * Connects ToSupportActivity's views to its fields and click method. The constructor looks up the
 * title and list views by id and wires the back button to limitClick through a debouncing
 * listener; unbind undoes both.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class ToSupportActivity_ViewBinding implements Unbinder {
  private ToSupportActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131755279;

  @UiThread
  public ToSupportActivity_ViewBinding(ToSupportActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToSupportActivity_ViewBinding(final ToSupportActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup throw, with the quoted field or
    // method name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.support_rv, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755279 = view;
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
    ToSupportActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerview = null;

    view2131755279.setOnClickListener(null);
    view2131755279 = null;
  }
}
