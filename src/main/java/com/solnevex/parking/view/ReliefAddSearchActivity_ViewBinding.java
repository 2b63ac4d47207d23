/*
 * Connects ReliefAddSearchActivity's fields to views under a source view and sends clicks on the
 * back and search views to its limitClick. The one-argument constructor uses the window's decor
 * view as that source. unbind clears the three fields and both listeners, and can run only once.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ReliefAddSearchActivity_ViewBinding implements Unbinder {
  private ReliefAddSearchActivity target;

  private View view2131755268;

  private View view2131755357;

  @UiThread
  public ReliefAddSearchActivity_ViewBinding(ReliefAddSearchActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefAddSearchActivity_ViewBinding(ReliefAddSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is of another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'mEtSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The clicked view is kept in a field so unbind can remove its listener later.
    view2131755268 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so quick double
    // taps call limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'limitClick'");
    view2131755357 = view;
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
    ReliefAddSearchActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtSearch = null;
    target.mSwipeTarget = null;

    // Removing the listeners stops the views from calling into an activity that has been unbound.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
  }
}
