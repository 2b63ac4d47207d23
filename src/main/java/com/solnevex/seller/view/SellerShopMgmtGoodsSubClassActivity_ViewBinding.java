/*
 * Binds the five view fields of SellerShopMgmtGoodsSubClassActivity to views found under a root
 * view and routes taps on the back view to the activity's limitClick; unbind reverses both. A
 * binder can be unbound only once, and a second call throws.
 */
package com.solnevex.seller.view;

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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerShopMgmtGoodsSubClassActivity_ViewBinding implements Unbinder {
  private SellerShopMgmtGoodsSubClassActivity target;

  /**
   * Kept only so that unbind can detach the back view's click listener.
   */
  private View view2131755239;

  @UiThread
  public SellerShopMgmtGoodsSubClassActivity_ViewBinding(SellerShopMgmtGoodsSubClassActivity target) {
    // When no root is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtGoodsSubClassActivity_ViewBinding(final SellerShopMgmtGoodsSubClassActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, so the layout
    // must contain all five ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // Taps are debounced before they reach limitClick, which then switches on the view id.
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
    SellerShopMgmtGoodsSubClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
