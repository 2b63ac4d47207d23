/*
 * Stores the activity's title, list, refresh layout and load-more footer in its fields by required
 * id lookups, and routes back taps to limitClick through a debouncing listener. Construction must
 * run on the UI thread with the layout already set. unbind then forgets the target, nulls the
 * fields and removes the back listener, in that order.
 */
package com.solnevex.topic.view;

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
import com.solnevex.topic.R;

/**
 * Binds MyTopicActivity's title, list, refresh layout and load-more footer from my_topic and sends
 * back clicks to limitClick. unbind may run only once.
 */
public class MyTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is nulled before they are.
   */
  private MyTopicActivity target;

  /**
   * The only reference to the back view, needed to take the listener off in unbind.
   */
  private View backView;

  @UiThread
  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    // Ids are looked up in the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicActivity_ViewBinding(final MyTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The description string names the handler and is used only in the exception thrown when back
    // is missing.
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
    MyTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listener drops its captured target, so the back view no longer refers to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
