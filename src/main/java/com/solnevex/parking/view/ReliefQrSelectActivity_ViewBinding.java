/*
 * Connects ReliefQrSelectActivity to its layout. Under a root view it finds the title text, the
 * more text and the recycler view, and stores them in the activity's fields. Clicks on the more
 * and back views go to limitClick through debouncing listeners. unbind undoes this once by nulling
 * the fields and detaching the listeners.
 */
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

public class ReliefQrSelectActivity_ViewBinding implements Unbinder {
  private ReliefQrSelectActivity target;

  private View moreView;
  private View backView;

  @UiThread
  public ReliefQrSelectActivity_ViewBinding(ReliefQrSelectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefQrSelectActivity_ViewBinding(final ReliefQrSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is used both as a field and as a click source, so it is also kept in moreView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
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
    ReliefQrSelectActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSwipeTarget = null;

    // Removing the listeners drops the views' references to the activity through limitClick.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
