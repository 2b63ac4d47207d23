/*
 * Wires the refund order detail activity's views to its fields after its layout is set, looking up
 * each required view by id from a root view and casting it to the field's type. Three views, the
 * more icon, the back control and the order number row, get debouncing click listeners that all
 * forward to the activity's limitClick. Those three views are kept in this binding so unbind can
 * detach their listeners. unbind reverses the whole binding: it nulls the activity's view fields,
 * removes the listeners, and may succeed only once per binding.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerRefundMgtOrderDetailActivity_ViewBinding implements Unbinder {
  private SellerRefundMgtOrderDetailActivity target;

  /**
   * Views that carry click listeners, held here only so unbind can remove those listeners; every
   * other bound view is stored just on the activity.
   */
  private View ivMoreView;
  private View backView;
  private View orderNoLlView;

  @UiThread
  public SellerRefundMgtOrderDetailActivity_ViewBinding(SellerRefundMgtOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content, which means setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerRefundMgtOrderDetailActivity_ViewBinding(final SellerRefundMgtOrderDetailActivity target,
                                                        View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more icon is found once as a plain View so that one reference both fills the typed field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching limitClick, which gets
    // the tapped view and must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
    target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
    target.morderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'morderNo'", TextView.class);
    target.mOrderPayYype = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayYype'", TextView.class);
    target.mToOrderNo = Utils.findRequiredViewAsType(source, R.id.to_order_no, "field 'mToOrderNo'", TextView.class);
    target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // back and order_no_ll have no field on the activity; they are looked up only to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_ll, "method 'limitClick'");
    orderNoLlView = view;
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
    SellerRefundMgtOrderDetailActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTvOrderTip = null;
    target.mIvOrderState = null;
    target.mTvOrderState = null;
    target.orderLeft = null;
    target.orderRight = null;
    target.morderNo = null;
    target.mOrderPayYype = null;
    target.mToOrderNo = null;
    target.bottomShow = null;
    target.scrollView = null;
    target.swipeTarget = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    orderNoLlView.setOnClickListener(null);
    orderNoLlView = null;
  }
}
