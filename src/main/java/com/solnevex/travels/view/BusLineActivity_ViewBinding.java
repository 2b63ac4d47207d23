/*
 * Stores the bus line list, its refresh layout, header, footer and the title in the activity's
 * fields, and puts a debouncing listener on back that passes the tapped view to limitClick. The
 * one-argument constructor searches the window's decor view, so setContentView must have run
 * first. unbind nulls the fields, then detaches the back listener.
 */
package com.solnevex.travels.view;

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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.R;

/**
 * ButterKnife binding for BusLineActivity: the pull-to-refresh bus line list; back goes to limitClick.
 */
public class BusLineActivity_ViewBinding implements Unbinder {
  private BusLineActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the activity keeps no field for it.
   */
  private View view2131755273;

  @UiThread
  public BusLineActivity_ViewBinding(BusLineActivity target) {
    // getDecorView covers the whole window, including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusLineActivity_ViewBinding(final BusLineActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    // A fast second tap that arrives before the debouncer's posted re-enable runs is dropped, so
    // limitClick runs once.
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
    BusLineActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeToLoadLayout = null;
    target.mTitle = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
  }
}
