/*
 * Connects an activity to its inflated layout. The constructor looks up eight required views by
 * id, casts each to its declared type and stores it in the activity's fields. It also attaches
 * debounced click listeners to iv_more and back, and both forward to the activity's limitClick.
 * The one-argument constructor searches from the window's decor view, so it only works after the
 * activity's content view is set. unbind undoes all of this once: it nulls the fields, detaches
 * both listeners and drops the saved view references.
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

public class SellerPromAddSpecialGoodsActivity_ViewBinding implements Unbinder {
  private SellerPromAddSpecialGoodsActivity target;

  /**
   * Kept so that unbind can remove the listener from iv_more; the activity's ivMore field holds
   * the same view.
   */
  private View ivMoreView;

  private View backView;

  @UiThread
  public SellerPromAddSpecialGoodsActivity_ViewBinding(SellerPromAddSpecialGoodsActivity target) {
    // The decor view is the root of the whole window, so the lookups below reach every view from
    // the layout set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromAddSpecialGoodsActivity_ViewBinding(final SellerPromAddSpecialGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // One lookup serves both the field and the click method, so the description string names both
    // uses; ButterKnife puts that string in the error it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs limitClick once.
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
    // back is bound only for its click, so the activity has no field for it and only backView
    // keeps the reference.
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
    SellerPromAddSpecialGoodsActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of running again.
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

    // The listeners capture target, so they are removed here to stop the views from keeping the
    // activity reachable.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
