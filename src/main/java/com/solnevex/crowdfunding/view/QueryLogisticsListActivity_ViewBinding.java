/*
 * Connects the logistics list screen's back button, title and list to its activity and sends back
 * clicks to limitClick. unbind clears the fields and the listener and may run only once.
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

import com.solnevex.crowdfunding.R;

/**
 * Binds views of activity_query_logistics_list; back goes to limitClick.
 */
public class QueryLogisticsListActivity_ViewBinding implements Unbinder {
  private QueryLogisticsListActivity target;

  /**
   * Kept so unbind can remove the back listener.
   */
  private View backView;

  @UiThread
  public QueryLogisticsListActivity_ViewBinding(QueryLogisticsListActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryLogisticsListActivity_ViewBinding(final QueryLogisticsListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the back field and the click source; the cast then checks it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Debounced, so a double tap on back reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // A missing id or a wrong view type throws here and names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLogisticsListActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mSwipeTarget = null;

    // Clearing the listener stops the view from holding the activity through the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
