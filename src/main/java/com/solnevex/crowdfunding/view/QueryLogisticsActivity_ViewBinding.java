/*
 * Connects QueryLogisticsActivity's view fields to views in its layout by resource id and routes
 * clicks on the back and copy views to limitClick. The two-argument constructor looks up each view
 * under a root, fails through Utils if a required view is absent, and stores the two clickable
 * views so their listeners can be removed later. unbind clears every bound field and both
 * listeners, and it may run only once.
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

public class QueryLogisticsActivity_ViewBinding implements Unbinder {
  private QueryLogisticsActivity target;

  private View backView;

  private View copyView;

  @UiThread
  public QueryLogisticsActivity_ViewBinding(QueryLogisticsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryLogisticsActivity_ViewBinding(final QueryLogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept so unbind can detach this listener later; the field alone would be nulled out without
    // removing the listener.
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding each accepted one to
    // limitClick, which tells back and copy apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logisticsName'", TextView.class);
    target.logisticsStrId = Utils.findRequiredViewAsType(source, R.id.logistics_str_id, "field 'logisticsStrId'", TextView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.track_name, "field 'trackName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    // The copy view has no field on the activity. Only its click listener is attached, and the
    // local copyView reference exists for unbind.
    view = Utils.findRequiredView(source, R.id.copy, "method 'limitClick'");
    copyView = view;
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
    QueryLogisticsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.logisticsName = null;
    target.logisticsStrId = null;
    target.trackName = null;
    target.mRecyclerView = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;

    // The listeners are removed so the views no longer hold onto the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
