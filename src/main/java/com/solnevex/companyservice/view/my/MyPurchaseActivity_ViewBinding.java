/*
 * Connects MyPurchaseActivity's view fields and its back-button click to the views of a given
 * root, and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. The back button's click goes through a
 * DebouncingOnClickListener to limitClick.
 */
package com.solnevex.companyservice.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class MyPurchaseActivity_ViewBinding implements Unbinder {
  private MyPurchaseActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131755260;

  @UiThread
  public MyPurchaseActivity_ViewBinding(MyPurchaseActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchaseActivity_ViewBinding(final MyPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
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
    MyPurchaseActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
