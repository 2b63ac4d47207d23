/*
 * Connects a StoreGoodFragment to the views in its inflated layout and releases them again. The
 * constructor looks up each view by ID and assigns it to the matching fragment field, failing if a
 * view is missing or has the wrong type. unbind nulls those fields and can run only once.
 */
package com.solnevex.luncheon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;

public class StoreGoodFragment_ViewBinding implements Unbinder {
  private StoreGoodFragment target;

  @UiThread
  public StoreGoodFragment_ViewBinding(StoreGoodFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'mStickHeader'", FrameLayout.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released; the
    // fragment null-checks them before use.
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mTvHeader = null;
    target.mStickHeader = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;
  }
}
