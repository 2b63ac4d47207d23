/*
 * Connects MyTicketUsageRecordActivity's view fields to views found by id under a root view and
 * sends clicks on the back view to its limitClick. The one-argument constructor uses the window's
 * decor view as the root, and unbind clears every field set here, detaches the listener and may
 * run only once.
 */
package com.solnevex.travels.view.my;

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

public class MyTicketUsageRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyTicketUsageRecordActivity target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131755273;

  @UiThread
  public MyTicketUsageRecordActivity_ViewBinding(MyTicketUsageRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketUsageRecordActivity_ViewBinding(final MyTicketUsageRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    // The debouncing listener drops a click that follows too quickly after another.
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
    MyTicketUsageRecordActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
  }
}
