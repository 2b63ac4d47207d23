/*
 * Binds a VisitorListActivity to its layout and undoes that binding later. The constructor finds
 * five required views under a source view and stores each in the matching activity field. It
 * attaches debouncing listeners to the back and apply_visitor views, both calling the activity's
 * limitClick, which branches on the clicked id. unbind nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.door.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  /**
   * Neither clicked view has an activity field, so these references let unbind remove their
   * listeners.
   */
  private View backView;

  private View applyVisitorView;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Lookups search the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The field is filled by the id named here, and a missing view throws using the description
    // string.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_visitor, "method 'limitClick'");
    applyVisitorView = view;
    // The debouncing listener keeps a quick double tap on the apply button from opening the apply
    // screen twice.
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
    VisitorListActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    applyVisitorView.setOnClickListener(null);
    applyVisitorView = null;
  }
}
