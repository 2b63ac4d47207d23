/*
 * Stores the RecyclerView, load-more footer and SwipeToLoadLayout found under the given root on
 * the fragment, with no listeners. unbind nulls them and throws IllegalStateException if called
 * again.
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
 * Binds ShopForumFragment to shop_discussion_area: the comment list and its load-more footer.
 */
public class ShopForumFragment_ViewBinding implements Unbinder {
  private ShopForumFragment target;

  @UiThread
  public ShopForumFragment_ViewBinding(final ShopForumFragment target, View source) {
    this.target = target;

    // The RecyclerView is the view with id swipe_target even though the field is named
    // mRecyclerView, so changing that id means changing this lookup too.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopForumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch repeated calls.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
  }
}
