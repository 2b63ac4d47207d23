/*
 * Connects RenovationCardRecordActivity's title, list, swipe layout and load-more footer fields to
 * views found by ID, and routes back-button clicks to limitClick. unbind nulls those fields and
 * removes the back listener, and it throws if the bindings were already cleared.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.property.R;

public class RenovationCardRecordActivity_ViewBinding implements Unbinder {
  private RenovationCardRecordActivity target;

  /**
   * Back button, kept only so that unbind can detach its listener.
   */
  private View view2131755283;

  @UiThread
  public RenovationCardRecordActivity_ViewBinding(RenovationCardRecordActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationCardRecordActivity_ViewBinding(RenovationCardRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is of another type, so all of these IDs
    // must exist in the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeRefreshFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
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
    RenovationCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshFooter = null;

    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
