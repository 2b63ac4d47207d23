/*
 * Binds PersonMyOrderActivity's views for ButterKnife. The constructor finds the four required
 * views under a root view, assigns them to that activity's fields, and attaches debounced click
 * listeners on back and select_order_lin that forward to limitClick. unbind nulls those fields and
 * detaches the listeners, and may run only once.
 */
package com.solnevex.person.view.order;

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
import com.solnevex.person.R;

public class PersonMyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PersonMyOrderActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View backView;
  private View selectOrderLinView;

  @UiThread
  public PersonMyOrderActivity_ViewBinding(PersonMyOrderActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMyOrderActivity_ViewBinding(final PersonMyOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener ignores a repeat click that comes right after another, so one tap
    // reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_order_lin, "method 'limitClick'");
    selectOrderLinView = view;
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
    PersonMyOrderActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    // Removing listeners drops their references to the activity held by the views.
    backView.setOnClickListener(null);
    backView = null;
    selectOrderLinView.setOnClickListener(null);
    selectOrderLinView = null;
  }
}
