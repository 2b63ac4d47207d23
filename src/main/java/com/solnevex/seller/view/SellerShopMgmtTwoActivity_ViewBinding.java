/*
 * Binds SellerShopMgmtTwoActivity's view fields to views found under a root view and routes clicks
 * on the back view and the large add view to the activity's limitClick. Building it with only the
 * activity uses the window's decor view as the root. unbind clears every field it set and removes
 * both click listeners. It can run only once, because a second call finds target already null and
 * throws.
 */
package com.solnevex.seller.view;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerShopMgmtTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SellerShopMgmtTwoActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131755239;

  /**
   * Keeps the large add view, which has no activity field, so unbind can remove its listener.
   */
  private View view2131755740;

  @UiThread
  public SellerShopMgmtTwoActivity_ViewBinding(SellerShopMgmtTwoActivity target) {
    // The decor view is the window's top-level view, so every view in the content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtTwoActivity_ViewBinding(final SellerShopMgmtTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the given field when the view is missing or
    // has the wrong type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // One lookup gives both the back field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
    // The debouncing listener drops rapid repeat clicks before it reaches doClick, so limitClick
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // Only a click listener is attached here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.shop_mgmt_class_add_large, "method 'limitClick'");
    view2131755740 = view;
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
    SellerShopMgmtTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.backIv = null;
    target.backText = null;
    target.back = null;
    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
  }
}
