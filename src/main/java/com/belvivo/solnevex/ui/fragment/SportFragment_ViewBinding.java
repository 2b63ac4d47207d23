/*
 * Sets SportFragment's refresh header, list, refresh layout and network-error container. It gives
 * the re_load view a listener that calls limitClick with that view. The reload view is kept in
 * viewReLoad and never written to the fragment. unbind() nulls the four fragment fields first and
 * then takes the listener off re_load.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.library.widget.HeaderView;

/**
 * Binds SportFragment's refresh layout, list and network-error box, and sends the reload tap to
 * limitClick. unbind reverses every step, once.
 */
public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  private View viewReLoad;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // All four lookups are required, so the layout must contain swipe_refresh_header,
    // swipe_target, swipeToLoadLayout and ll_network_anomaly with these view classes, or binding
    // throws.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ShimmerRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    // The description names limitClick, so a layout without re_load fails with a message about the
    // method rather than a field.
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    viewReLoad = view;
    // Debouncing drops a second click that arrives before the next frame.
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
    SportFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNetWorkAnomaly = null;

    // Removing the listeners drops their hold on the target.
    viewReLoad.setOnClickListener(null);
    // After this line the binding holds no views, so calling unbind() again can only throw at the
    // null check.
    viewReLoad = null;
  }
}
