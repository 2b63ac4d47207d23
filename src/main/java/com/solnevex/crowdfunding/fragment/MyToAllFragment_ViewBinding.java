/*
 * Connects a fragment's list, refresh header, load-more footer and swipe container, found in its
 * inflated view, and nulls them on unbind. Nothing here sets listeners, so unbind only clears
 * fields and must be called once.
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

/**
 * Binds the list, header, footer and SwipeToLoadLayout of refresh_layout.
 */
public class MyToAllFragment_ViewBinding implements Unbinder {
  private MyToAllFragment target;

  @UiThread
  public MyToAllFragment_ViewBinding(MyToAllFragment target, View source) {
    // target is kept so unbind can null the same fields; its being null marks the bindings as
    // cleared.
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToAllFragment target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment's view tree be released while the fragment object lives on.
    target.swipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeLayout = null;
  }
}
