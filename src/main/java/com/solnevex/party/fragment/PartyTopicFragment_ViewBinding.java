/*
 * Binds PartyTopicFragment's pull-to-refresh pieces from the given root view: the HeaderView, the
 * FooterView, the SwipeToLoadLayout and the RecyclerView it scrolls. No clicks are wired; unbind
 * nulls the four fields and may run only once.
 */
package com.solnevex.party.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.party.R;

/**
 * Binds the list, header, footer and SwipeToLoadLayout of frm_party_topic.
 */
public class PartyTopicFragment_ViewBinding implements Unbinder {
  private PartyTopicFragment target;

  @UiThread
  public PartyTopicFragment_ViewBinding(PartyTopicFragment target, View source) {
    this.target = target;

    // swipe_refresh_header, swipe_load_more_footer and swipe_target are the child ids
    // SwipeToLoadLayout searches for, so these lookups and the library depend on the same layout
    // ids.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyTopicFragment target = this.target;
    // Repeat calls throw because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
