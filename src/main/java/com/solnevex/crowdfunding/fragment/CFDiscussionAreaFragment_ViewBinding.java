/*
 * Connects the discussion list, its load-more footer and the swipe container of a fragment's
 * inflated view to the fragment's fields, and clears them in unbind. Only a two-argument
 * constructor exists, because a fragment has no window to search.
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

/**
 * Binds the comment list, its footer and SwipeToLoadLayout of refresh_layout.
 */
public class CFDiscussionAreaFragment_ViewBinding implements Unbinder {
  private CFDiscussionAreaFragment target;

  @UiThread
  public CFDiscussionAreaFragment_ViewBinding(CFDiscussionAreaFragment target, View source) {
    // target stays set until unbind, which uses it to tell a first call from a repeat.
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CFDiscussionAreaFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
  }
}
