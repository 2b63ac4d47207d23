/*
 * Binds HousePropertyActivity's views to its fields and routes taps on the back view to
 * limitClick. The constructor looks up each required view by id under the given root and assigns
 * it to the matching activity field; unbind later nulls those fields and detaches the back
 * listener. The binding keeps the target until unbind, and a second unbind throws.
 */
package com.solnevex.property.view.house;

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
import com.solnevex.property.R;

public class HousePropertyActivity_ViewBinding implements Unbinder {
  private HousePropertyActivity target;

  private View backView;

  @UiThread
  public HousePropertyActivity_ViewBinding(HousePropertyActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePropertyActivity_ViewBinding(final HousePropertyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The back view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener ignores repeat taps that come in before it re-enables, so a fast
    // double tap on back calls limitClick once.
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
    HousePropertyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
