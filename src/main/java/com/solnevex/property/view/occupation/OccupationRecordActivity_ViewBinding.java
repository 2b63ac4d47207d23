/*
 * Attaches OccupationRecordActivity's title, RecyclerView, swipe layout and refresh header fields
 * to a view hierarchy. It also routes back clicks to limitClick through a debouncing listener. The
 * back view is kept so unbind can remove its listener. unbind clears target before anything else,
 * so it may run only once.
 */
package com.solnevex.property.view.occupation;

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
import com.solnevex.property.R;

public class OccupationRecordActivity_ViewBinding implements Unbinder {
  private OccupationRecordActivity target;

  private View view2131755283;

  @UiThread
  public OccupationRecordActivity_ViewBinding(OccupationRecordActivity target) {
    // The decor view is the root, so setRootView must already have set the content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationRecordActivity_ViewBinding(final OccupationRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // Each required lookup fails immediately when its id is missing from the layout, rather than
    // leaving the field null.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    // Rapid repeated taps on back are collapsed by the debouncing listener, and the remaining tap
    // reaches limitClick.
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
    OccupationRecordActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    // Removing the listener drops its reference to the activity, after the bound fields have been
    // cleared.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
