/*
 * Binds ParkCardRecordDetailActivity's title, its SwipeToLoadLayout, the RecyclerView that layout
 * wraps and the load-more footer into the activity's fields. It forwards debounced clicks on the
 * back view to limitClick. When given only the activity, the constructor must follow
 * setContentView, and unbind must follow the constructor exactly once.
 */
package com.solnevex.parking.view.my;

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
import com.solnevex.parking.R;

/**
 * Binds the title and the refreshable payment list into ParkCardRecordDetailActivity and routes
 * clicks on the back view to limitClick.
 */
public class ParkCardRecordDetailActivity_ViewBinding implements Unbinder {
  private ParkCardRecordDetailActivity target;

  private View viewBack;

  @UiThread
  public ParkCardRecordDetailActivity_ViewBinding(ParkCardRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkCardRecordDetailActivity_ViewBinding(final ParkCardRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The swipe_target view goes into mRecyclerView; the id is fixed because SwipeToLoadLayout
    // locates its scrolling content by it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // Clicks arriving before the previous click's posted re-enable has run are dropped, so a
    // double tap does not call limitClick twice.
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
    ParkCardRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listener releases the activity captured by the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
