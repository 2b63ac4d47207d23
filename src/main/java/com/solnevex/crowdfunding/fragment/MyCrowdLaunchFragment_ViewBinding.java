/*
 * Looks up four views of a MyCrowdLaunchFragment in its inflated layout and later releases them.
 * The constructor assigns each view found by id under source to the matching fragment field;
 * unbind sets those fields back to null and may run only once.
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

public class MyCrowdLaunchFragment_ViewBinding implements Unbinder {
  private MyCrowdLaunchFragment target;

  @UiThread
  public MyCrowdLaunchFragment_ViewBinding(MyCrowdLaunchFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view is not of the requested type. The
    // quoted field name appears in that error.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCrowdLaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind call throw.
    this.target = null;

    target.mSwipeLayout = null;
    target.swipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
