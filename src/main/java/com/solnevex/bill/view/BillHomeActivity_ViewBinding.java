/*
 * Finds the views of a BillHomeActivity by id inside a root view and stores them in its fields,
 * and sends clicks on the more and back views to its limitClick. unbind undoes this by clearing
 * the fields and detaching both click listeners.
 */
package com.solnevex.bill.view;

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
import com.solnevex.bill.R;
import com.solnevex.library.widget.FooterView;

public class BillHomeActivity_ViewBinding implements Unbinder {
  private BillHomeActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; the same holds for backView.
   */
  private View moreView;

  private View backView;

  @UiThread
  public BillHomeActivity_ViewBinding(BillHomeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillHomeActivity_ViewBinding(final BillHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, and the quoted text names
    // the field in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores a click that comes before the previously handled click has
    // finished being processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    BillHomeActivity target = this.target;
    // target is cleared just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mLlNoContent = null;
    target.mTvEmpty = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
