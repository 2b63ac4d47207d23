/*
 * Connects ReliefListActivity's view fields to views in its layout and sends clicks on the more
 * and back views to limitClick through DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as the root to search. unbind reverses every assignment and
 * listener. Calling it a second time throws, because target has already been cleared.
 */
package com.solnevex.parking.view;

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

public class ReliefListActivity_ViewBinding implements Unbinder {
  private ReliefListActivity target;

  /**
   * Holds the more view so unbind can remove its click listener after the fields are cleared.
   */
  private View view2131755761;

  private View view2131755268;

  @UiThread
  public ReliefListActivity_ViewBinding(ReliefListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefListActivity_ViewBinding(final ReliefListActivity target, View source) {
    this.target = target;

    View view;
    // The more view is both stored in mMore and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The back view has no field. It is kept only in view2131755268, to detach its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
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
    ReliefListActivity target = this.target;
    // A null target means unbind already ran. That is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // The listeners hold a reference to the activity, so removing them drops that reference from
    // the views.
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
