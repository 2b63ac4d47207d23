/*
 * Wires the activity's views into its fields and routes clicks on the back view to limitClick;
 * unbind undoes both. The one-argument constructor searches from the window's decor view, so the
 * content layout must already be set when it runs.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.door.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class VisitorRecordActivity_ViewBinding implements Unbinder {
  private VisitorRecordActivity target;

  /**
   * The back view is kept here so unbind can remove its listener.
   */
  private View view2131755239;

  @UiThread
  public VisitorRecordActivity_ViewBinding(VisitorRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorRecordActivity_ViewBinding(final VisitorRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so a layout without one of
    // these ids fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view2131755239 = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The debouncing listener drops rapid repeat clicks before forwarding to limitClick.
    view2131755239.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no view references after unbinding.
    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
