/*
 * Wires AdvertisingHomeActivity's title, list, footer, swipe layout, total, confirm and badge
 * views by id. Clicks on the confirm, back and order views go through debouncing listeners to
 * limitClick. The clickable views are held in this binding's own fields so that unbind, which may
 * run only once, can detach their listeners after clearing the activity's view fields.
 */
package com.solnevex.shareres.view.advertising;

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
import com.solnevex.shareres.R;

public class AdvertisingHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private AdvertisingHomeActivity target;

  private View view2131755363;

  private View view2131755314;

  private View view2131755389;

  @UiThread
  public AdvertisingHomeActivity_ViewBinding(AdvertisingHomeActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingHomeActivity_ViewBinding(final AdvertisingHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing under
    // source or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755363 = view;
    // Debounced: a repeat click delivered before the listener re-enables itself on the main thread
    // is dropped, so a double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mTvBadge'", TextView.class);
    // Back and order are click targets only; they are kept here just so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'limitClick'");
    view2131755389 = view;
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
    AdvertisingHomeActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mTvTotal = null;
    target.mTvConfirm = null;
    target.mTvBadge = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
  }
}
