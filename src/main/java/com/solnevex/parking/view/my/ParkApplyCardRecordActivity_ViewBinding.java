/*
 * Binds ParkApplyCardRecordActivity's title, its RecyclerView, the load-more FooterView and the
 * SwipeToLoadLayout that holds them. It also makes the back view call limitClick through a
 * debounced listener. The binding lives from construction until a single call to unbind, which
 * nulls those fields and removes the listener.
 */
package com.solnevex.parking.view.my;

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
import com.solnevex.parking.R;

/**
 * Binds the title and the refreshable application list into ParkApplyCardRecordActivity and routes
 * clicks on the back view to limitClick.
 */
public class ParkApplyCardRecordActivity_ViewBinding implements Unbinder {
  private ParkApplyCardRecordActivity target;

  private View viewBack;

  @UiThread
  public ParkApplyCardRecordActivity_ViewBinding(ParkApplyCardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkApplyCardRecordActivity_ViewBinding(final ParkApplyCardRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // swipe_target and swipe_load_more_footer are the ids SwipeToLoadLayout itself looks for among
    // its children, so the list and footer ids cannot be renamed here alone.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // A missing id or a view of the wrong class throws IllegalStateException here.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    ParkApplyCardRecordActivity target = this.target;
    // Stops a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
