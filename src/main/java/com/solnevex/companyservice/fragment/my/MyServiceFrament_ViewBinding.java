/*
 * Binds a fragment's list, its pull-to-refresh container and that container's header and footer to
 * fields on the fragment, and unbinds them once. The constructor resolves every id under the given
 * root, so it has to run after the fragment's layout has been inflated.
 */
package com.solnevex.companyservice.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

/**
 * Binds the fragment's list, its SwipeToLoadLayout and the refresh header and footer by id, and
 * clears them in unbind.
 */
public class MyServiceFrament_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which reads it, nulls it and then clears the fragment's fields.
   */
  private MyServiceFrament target;

  @UiThread
  public MyServiceFrament_ViewBinding(MyServiceFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // A missing id throws here and leaves swipeTarget, set on the line before, still assigned.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceFrament target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment drops its references to the old views, so they can be freed while the fragment
    // itself stays.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
