/*
 * Fills CEOFootprintsActivity's title, date strip (rv_date, stored as mSwipeDate),
 * SwipeToLoadLayout, list and load-more footer. unbind reverses each step once: it nulls the five
 * fields, detaches the back listener and drops the view it kept for that purpose.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;

/**
 * Binds CEOFootprintsActivity to footprints; back goes to limitClick.
 */
public class CEOFootprintsActivity_ViewBinding implements Unbinder {
  private CEOFootprintsActivity target;

  private View viewBack;

  @UiThread
  public CEOFootprintsActivity_ViewBinding(CEOFootprintsActivity target) {
    // Searches from the window's decor view, so it works only after setContentView. A missing id
    // throws with the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOFootprintsActivity_ViewBinding(final CEOFootprintsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mSwipeDate'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap calls limitClick once.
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
    CEOFootprintsActivity target = this.target;
    // Calling unbind twice throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeDate = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
