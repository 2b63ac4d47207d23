/*
 * Binds ShoppingCarActivity's seven view fields from the given root and routes clicks on five
 * views to its limitClick, reversing both in unbind. Lookups fail fast when an id is missing or
 * the view has the wrong type. Views with listeners are held here so unbind can detach them, and
 * unbind may be called only once per binding.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * Listener holders; back, ll_select_all and tv_go_shopping have no activity field, so these
   * fields are the only references used to detach them.
   */
  private View moreView;
  private View confirmView;
  private View backView;
  private View llSelectAllView;
  private View tvGoShoppingView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Requires setContentView to have run, since lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The same view fills mTvMore and receives the debounced click listener, so the field and the
    // clear-cart click come from one instance.
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", ImageView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'limitClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Pure click sources: each routes to limitClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'limitClick'");
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'limitClick'");
    tvGoShoppingView = view;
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
    // A null target means unbind already ran, so a second call throws.
    ShoppingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mTotalPrice = null;
    target.swipeTarget = null;
    target.mSelectAll = null;
    target.mLlEmpty = null;
    target.mConfirm = null;

    // Listeners hold the activity through the captured target, so each one is removed before its
    // view reference is dropped.
    moreView.setOnClickListener(null);
    moreView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvGoShoppingView.setOnClickListener(null);
    tvGoShoppingView = null;
  }
}
