/*
 * Binds PartyManageActivity's title TextView and its RecyclerView, and sends debounced clicks on
 * the back view to limitClick. The one-argument constructor searches the window's decor view, so
 * it belongs after setContentView. unbind nulls both fields and removes the listener, once.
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

import com.solnevex.party.R;

/**
 * Binds views of activity_party_manage; back goes to limitClick.
 */
public class PartyManageActivity_ViewBinding implements Unbinder {
  private PartyManageActivity target;

  /**
   * Held only so unbind can take the listener off the back view.
   */
  private View backView;

  @UiThread
  public PartyManageActivity_ViewBinding(PartyManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyManageActivity_ViewBinding(final PartyManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Clicks are dropped until a runnable posted by the accepted click has run, so a double tap
    // calls limitClick once.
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
    PartyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
