/*
 * Wires ParkSelectionActivity's list, refresh layout and current-park label, plus its back button,
 * to the views of a layout, and clears them in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. A missing view or wrong type throws
 * during binding.
 */
package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.R;

public class ParkSelectionActivity_ViewBinding implements Unbinder {
  private ParkSelectionActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131755240;

  @UiThread
  public ParkSelectionActivity_ViewBinding(ParkSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkSelectionActivity_ViewBinding(final ParkSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentPark = Utils.findRequiredViewAsType(source, R.id.current_park, "field 'mCurrentPark'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131755240 = view;
    // Repeated quick taps are filtered by the debouncing listener before limitClick runs.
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
    ParkSelectionActivity target = this.target;
    // unbind may run only once; target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPark = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    view2131755240.setOnClickListener(null);
    view2131755240 = null;
  }
}
