package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

/**
 * Binds the title, the collected-parks list and the park list into ParkListActivity and routes clicks
 * on the back view to limitClick.
 */
public class ParkListActivity_ViewBinding implements Unbinder {
  private ParkListActivity target;

  private View viewBack;

  @UiThread
  public ParkListActivity_ViewBinding(ParkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkListActivity_ViewBinding(final ParkListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.useCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'useCollection'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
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
    ParkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.useCollection = null;
    target.swipeTarget = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
