/*
 * Attaches InformationActivity's views: the constructor looks up the title, the swipe-to-load
 * container, the list inside it and the load-more footer, and routes back-button taps to
 * limitClick through a debouncing listener. The list and footer use the swipe_target and
 * swipe_load_more_footer ids, which SwipeToLoadLayout looks for among its children.
 */
package com.solnevex.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.information.R;
import com.solnevex.library.widget.FooterView;

/**
 * Binds InformationActivity's title, refresh layout, list and footer, and routes back into
 * limitClick. unbind reverses all of it.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Holds the back view, the only click target, so unbind can remove its listener.
   */
  private View view2131755239;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches the window's decor view, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    InformationActivity target = this.target;
    // unbind works only once; a second call throws here rather than reaching the cleared
    // view2131755239.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable through the view.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
