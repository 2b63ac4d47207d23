/*
 * Connects the activity's view fields and back button to views in the layout. The constructor
 * finds each view by id under the root and attaches a click listener on back_iv that forwards to
 * limitClick. unbind clears all of it and may run once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerParkSelectionActivity_ViewBinding implements Unbinder {
  private SellerParkSelectionActivity target;

  private View backIv;

  @UiThread
  public SellerParkSelectionActivity_ViewBinding(SellerParkSelectionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerParkSelectionActivity_ViewBinding(final SellerParkSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mCurrentPark = Utils.findRequiredViewAsType(source, R.id.current_park, "field 'mCurrentPark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    backIv = view;
    // The debouncing listener collapses rapid repeat taps into one limitClick call.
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
    SellerParkSelectionActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mCurrentPark = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
