/*
 * The constructor fills six fields of ReadilyPhotoMineActivity from the window and attaches a
 * debounced back listener. unbind clears the fields, then the listener, and refuses to run twice.
 * The binding holds the activity only through target and the back view only through backView, and
 * it nulls both on unbind so neither outlives it.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.readilyphoto.R;

/**
 * Binds the title, the (unused) tab strip and pager, and the list with its footer and
 * SwipeToLoadLayout of rp_readilyphoto_mine; back is a click-only target routed to limitClick.
 */
public class ReadilyPhotoMineActivity_ViewBinding implements Unbinder {
  private ReadilyPhotoMineActivity target;

  private View backView;

  @UiThread
  public ReadilyPhotoMineActivity_ViewBinding(ReadilyPhotoMineActivity target) {
    // The decor view covers the whole window, so the content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoMineActivity_ViewBinding(final ReadilyPhotoMineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The tab strip and pager are looked up as required views, so removing them from the layout
    // makes this constructor throw IllegalStateException.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener lets one click through, then blocks all debounced views until a
    // re-enable posted to the main thread runs.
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
    ReadilyPhotoMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Detaching the listener breaks the view's path back to the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
