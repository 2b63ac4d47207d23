/*
 * Connects PartyOrderActivity's view fields to views found under a root view and routes back
 * clicks to limitClick; unbind undoes both. The single-argument constructor uses the window decor
 * view, so the content view must already be set. Each lookup fails if its id is missing or the
 * view has the wrong type.
 */
package com.solnevex.party.view;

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
import com.solnevex.party.R;

public class PartyOrderActivity_ViewBinding implements Unbinder {
  private PartyOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View backView;

  @UiThread
  public PartyOrderActivity_ViewBinding(PartyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyOrderActivity_ViewBinding(final PartyOrderActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyOrderActivity target = this.target;
    // unbind may run only once: target is cleared right away, so a second call hits this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
