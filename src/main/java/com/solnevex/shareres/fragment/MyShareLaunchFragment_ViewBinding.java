/*
 * Connects MyShareLaunchFragment's RecyclerView, SwipeToLoadLayout and footer fields to views
 * found under the given root, and sends clicks on the scan view to limitClick through a debouncing
 * listener. unbind clears those fields and removes that listener.
 */
package com.solnevex.shareres.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.shareres.R;

public class MyShareLaunchFragment_ViewBinding implements Unbinder {
  private MyShareLaunchFragment target;

  private View llScanView;

  @UiThread
  public MyShareLaunchFragment_ViewBinding(final MyShareLaunchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the text names the
    // field for the error message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'limitClick'");
    llScanView = view;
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
    MyShareLaunchFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
