/*
 * Connects a LogisticsSearchActivity to its layout. The constructor finds the search box, the
 * refresh header, the list, the load-more footer and the swipe layout by id. It checks each one
 * against its declared type and stores it in the activity's fields. It then sends clicks on the
 * back view to the activity's limitClick. unbind undoes each of these steps and can succeed only
 * once for a given binding object.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class LogisticsSearchActivity_ViewBinding implements Unbinder {
  private LogisticsSearchActivity target;

  /**
   * Holds the back view so unbind can remove the click listener it was given. The constructor
   * always sets it, so it stays non-null until unbind runs.
   */
  private View view2131755279;

  @UiThread
  public LogisticsSearchActivity_ViewBinding(LogisticsSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsSearchActivity_ViewBinding(final LogisticsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755279 = view;
    // The debouncing listener ignores a click that follows the previous one before the main thread
    // has re-enabled clicks. A fast double tap on back therefore reaches limitClick once.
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
    LogisticsSearchActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the captured activity.
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
  }
}
