/*
 * Connects CompanyRecordDetailActivity's annotated fields and its back click to views looked up by
 * id, and undoes that in unbind. The one-argument constructor searches the activity's window decor
 * view. Each lookup fails if the view is missing or has the wrong type. unbind may run only once
 * and clears every field it set.
 */
package com.solnevex.property.view.article.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.R;

public class CompanyRecordDetailActivity_ViewBinding implements Unbinder {
  private CompanyRecordDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131755283;

  @UiThread
  public CompanyRecordDetailActivity_ViewBinding(CompanyRecordDetailActivity target) {
    // The decor view is the root of the activity's window, so every view in its content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRecordDetailActivity_ViewBinding(final CompanyRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    // DebouncingOnClickListener passes the click on to limitClick and drops repeat clicks that
    // arrive too quickly.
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
    CompanyRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
