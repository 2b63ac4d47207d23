/*
 * Connects a CrowdFundingHomeActivity to its layout: the constructor looks up required views by
 * resource id and assigns them to the activity's fields, and it gives the more and back views
 * debounced click listeners that forward to limitClick. The back view gets a listener but no
 * field, so it is reachable only through mBackView here. unbind clears the target reference, nulls
 * the activity's fields and detaches both listeners; it can run once per binding, and a second
 * call throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.FooterView;

public class CrowdFundingHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CrowdFundingHomeActivity target;

  private View mMoreView;

  private View mBackView;

  @UiThread
  public CrowdFundingHomeActivity_ViewBinding(CrowdFundingHomeActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdFundingHomeActivity_ViewBinding(final CrowdFundingHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error at bind time, naming the field and the method from this
    // description.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    mMoreView = view;
    // The debouncing listener drops repeat clicks that arrive while a previous one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The back view needs only a click listener, so it is found but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdFundingHomeActivity target = this.target;
    // A second unbind fails here rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Detaching the listeners drops each view's reference to the activity.
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
