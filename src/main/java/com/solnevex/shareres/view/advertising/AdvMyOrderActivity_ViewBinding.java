/*
 * Fills the activity's view fields by id lookup and wires the back view to limitClick, then undoes
 * both in unbind. Either constructor must run on the UI thread after the layout is in place. Every
 * lookup is required, so a missing id or a wrong view type throws instead of leaving a field null.
 */
package com.solnevex.shareres.view.advertising;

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

/**
 * Binds AdvMyOrderActivity's list, refresh layout and load-more footer from adv_my_order and sends
 * back clicks to limitClick. unbind may run only once.
 */
public class AdvMyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null here marks the bindings as
   * cleared.
   */
  private AdvMyOrderActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public AdvMyOrderActivity_ViewBinding(AdvMyOrderActivity target) {
    // Ids are looked up in the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvMyOrderActivity_ViewBinding(final AdvMyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener drops a click that lands before its posted re-enable runs, so a fast
    // double tap calls limitClick once.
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
    AdvMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
