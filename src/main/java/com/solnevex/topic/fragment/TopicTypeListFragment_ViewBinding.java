/*
 * Looks up the fragment's refresh layout, its list, header and footer by id in the given view and
 * stores them in the fragment's fields; unbind nulls them again. There is no click wiring and no
 * activity constructor, so the caller passes the fragment's inflated root. That root must hold all
 * four ids, or the constructor throws.
 */
package com.solnevex.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.topic.R;

/**
 * Binds TopicTypeListFragment's list, refresh layout, refresh header and load-more footer from
 * topic_type_page, and clears them in unbind().
 */
public class TopicTypeListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the fragment's fields are reached only through it.
   */
  private TopicTypeListFragment target;

  @UiThread
  public TopicTypeListFragment_ViewBinding(final TopicTypeListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTypeListFragment target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer refers to the old views after unbind.
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
