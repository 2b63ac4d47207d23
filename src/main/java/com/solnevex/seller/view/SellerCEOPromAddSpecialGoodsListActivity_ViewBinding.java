/*
 * Binds SellerCEOPromAddSpecialGoodsListActivity's view fields to views found under the activity's
 * decor view, or under a given source view. Clicks on the back button and the search icon are
 * routed to its limitClick. unbind clears those fields and both listeners and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOPromAddSpecialGoodsListActivity_ViewBinding implements Unbinder {
  private SellerCEOPromAddSpecialGoodsListActivity target;

  private View view2131755266;

  private View view2131755239;

  @UiThread
  public SellerCEOPromAddSpecialGoodsListActivity_ViewBinding(
      SellerCEOPromAddSpecialGoodsListActivity target) {
    // Uses the window's whole decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOPromAddSpecialGoodsListActivity_ViewBinding(
      final SellerCEOPromAddSpecialGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is not under source, and the quoted text names
    // the field or method in that error.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    view2131755266 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addSpecialGoods = Utils.findRequiredViewAsType(source, R.id.add_special_goods, "field 'addSpecialGoods'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerCEOPromAddSpecialGoodsListActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.addSpecialGoods = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners drops their references to target, so these views no longer call into
    // the activity.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
