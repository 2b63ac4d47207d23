/*
 * Fills the fragment's footer, RecyclerView and SwipeToLoadLayout fields from the given root view
 * and sets no listeners. A missing or mistyped id fails at construction with a message naming the
 * field. unbind clears the three fields once; a second call throws IllegalStateException.
 */
package com.solnevex.luncheon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;

/**
 * Binds CEOMyOrderListFragment to my_order_list: the pull-to-refresh list and its load-more footer.
 */
public class CEOMyOrderListFragment_ViewBinding implements Unbinder {
  private CEOMyOrderListFragment target;

  @UiThread
  public CEOMyOrderListFragment_ViewBinding(final CEOMyOrderListFragment target, View source) {
    this.target = target;

    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CEOMyOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
