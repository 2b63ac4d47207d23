/*
 * Connects CEOArrivalTimeActivity's title and date list fields to views found under the activity's
 * window and routes clicks on back_text and back into limitClick. The constructor fills the fields
 * and listeners; unbind undoes both and may run only once.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class CEOArrivalTimeActivity_ViewBinding implements Unbinder {
  private CEOArrivalTimeActivity target;

  private View view2131755824;

  private View view2131755245;

  @UiThread
  public CEOArrivalTimeActivity_ViewBinding(CEOArrivalTimeActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOArrivalTimeActivity_ViewBinding(final CEOArrivalTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_text, "method 'limitClick'");
    view2131755824 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    CEOArrivalTimeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvDate = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
