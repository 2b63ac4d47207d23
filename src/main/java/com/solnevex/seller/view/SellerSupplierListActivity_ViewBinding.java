/*
 * Connects the supplier list activity's fields to views found by id under a root view, and sends
 * clicks on the more, back and add buttons to its limitClick through debouncing listeners. The
 * single-argument constructor uses the activity window's decor view as that root. The three
 * clicked views are kept in fields so unbind can remove their listeners. unbind also clears every
 * bound field and may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerSupplierListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SellerSupplierListActivity target;

  /**
   * This and the next two fields hold the views given click listeners, so unbind can detach them.
   */
  private View view2131755571;
  private View view2131755239;
  private View view2131755881;

  @UiThread
  public SellerSupplierListActivity_ViewBinding(SellerSupplierListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerSupplierListActivity_ViewBinding(final SellerSupplierListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the root view.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // Clicks pass through a debouncing listener that filters rapid repeats before limitClick is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    // Back is only wired for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_special_goods, "method 'limitClick'");
    view2131755881 = view;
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
    SellerSupplierListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    // Detaching the listeners drops their reference to the activity held by these views.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755881.setOnClickListener(null);
    view2131755881 = null;
  }
}
