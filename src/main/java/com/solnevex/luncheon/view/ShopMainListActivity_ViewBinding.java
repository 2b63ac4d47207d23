/*
 * Fills ShopMainListActivity's pull-to-load layout, its RecyclerView, the load-more footer, the
 * more label and the title from a root view, and forwards back clicks to limitClick. unbind()
 * clears those fields and the listener. Every lookup throws if its id is absent or its view has a
 * different type, so the root must contain all six ids before the constructor runs.
 */
package com.solnevex.luncheon.view;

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
import com.solnevex.luncheon.R;

/**
 * Binds ShopMainListActivity to activity_shop_main_list; back goes to limitClick.
 */
public class ShopMainListActivity_ViewBinding implements Unbinder {
  private ShopMainListActivity target;

  private View viewBack;

  @UiThread
  public ShopMainListActivity_ViewBinding(ShopMainListActivity target) {
    // The decor view is the root here, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMainListActivity_ViewBinding(final ShopMainListActivity target, View source) {
    this.target = target;

    View view;
    // The id swipeToLoadLayout and the class SwipeToLoadLayout are checked together; a view of
    // another type under that id fails the cast.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Back gets no field here, only the click, so the raw view is kept in viewBack for unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    ShopMainListActivity target = this.target;
    // A second unbind() fails here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.more = null;
    target.mTitle = null;

    // The anonymous listener holds the activity through target, so it is detached before viewBack
    // is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
