/*
 * Looks up four views of a MyCollectionFragment in its inflated layout and later releases them.
 * The constructor finds each view by id under source and assigns it to the fragment's fields;
 * unbind sets the same fields back to null and may run only once.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view has another type. The quoted field name is used
    // in that error message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws instead of nulling the fields again.
    this.target = null;

    target.mSwipeLayout = null;
    target.swipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
