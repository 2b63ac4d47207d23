/*
 * Stores the RecyclerView, FooterView and SwipeToLoadLayout found under the fragment root in
 * ReadilyPhotoFragment's fields, and unbind nulls them again. There are no click targets, so the
 * binding holds nothing else.
 */
package com.solnevex.readilyphoto.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.readilyphoto.R;

/**
 * Binds the list, footer and SwipeToLoadLayout of refresh_layout. No decor-view constructor: the
 * caller passes the inflated fragment root as source.
 */
public class ReadilyPhotoFragment_ViewBinding implements Unbinder {
  private ReadilyPhotoFragment target;

  @UiThread
  public ReadilyPhotoFragment_ViewBinding(ReadilyPhotoFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in its message, if the
    // id is missing or the view has another type. The constructor stops at the first failure.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadilyPhotoFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
  }
}
