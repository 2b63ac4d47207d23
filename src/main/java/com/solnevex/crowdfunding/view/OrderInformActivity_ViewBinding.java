/*
 * Connects OrderInformActivity's fields to views found under a root view and routes taps on seven
 * views to its limitClick. The constructor looks up each view by id and assigns it to its field.
 * For each clickable view, it also keeps the view in a field of its own and attaches a
 * DebouncingOnClickListener. unbind reverses this: it clears the target, nulls every bound field
 * and removes each listener, and it may run only once per binding.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.AddressLayout;

public class OrderInformActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private OrderInformActivity target;

  /**
   * Each of the seven view fields keeps one view that got a listener, so unbind can remove it.
   */
  private View view2131755686;

  private View view2131755273;

  private View view2131755271;

  private View view2131755279;

  private View view2131755277;

  private View view2131755274;

  private View view2131755577;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as
   * setRootView does.
   */
  @UiThread
  public OrderInformActivity_ViewBinding(OrderInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired helpers fail when a view id is absent or the view has another type; the
   * quoted text names the field or method in that failure.
   */
  @UiThread
  public OrderInformActivity_ViewBinding(final OrderInformActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // For a view that is both bound and clickable, one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.order_details_open, "field 'mIvOpen' and method 'limitClick'");
    target.mIvOpen = Utils.castView(view, R.id.order_details_open, "field 'mIvOpen'", ImageView.class);
    view2131755686 = view;
    // Each tap is forwarded with the clicked view, and limitClick picks its branch from that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_agreement_radio, "field 'mIvAgreement' and method 'limitClick'");
    target.mIvAgreement = Utils.castView(view, R.id.order_agreement_radio, "field 'mIvAgreement'", ImageView.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mIvOpenContent = Utils.findRequiredViewAsType(source, R.id.order_details_open_content, "field 'mIvOpenContent'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.order_item_number, "field 'mTvNumber'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", AddressLayout.class);
    target.orderDetailsImgs = Utils.findRequiredViewAsType(source, R.id.order_details_imgs, "field 'orderDetailsImgs'", ImageView.class);
    target.orderDetailsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_money, "field 'orderDetailsMoney'", TextView.class);
    target.orderSupportMoney = Utils.findRequiredViewAsType(source, R.id.order_support_money, "field 'orderSupportMoney'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderDetailsName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'orderDetailsName'", TextView.class);
    target.freeFreight = Utils.findRequiredViewAsType(source, R.id.freefreight, "field 'freeFreight'", TextView.class);
    target.orderDistribution = Utils.findRequiredViewAsType(source, R.id.order_distribution, "field 'orderDistribution'", TextView.class);
    target.mInvoiveName = Utils.findRequiredViewAsType(source, R.id.invoive_name, "field 'mInvoiveName'", TextView.class);
    target.orderDetailsRl = Utils.findRequiredViewAsType(source, R.id.order_details_rl, "field 'orderDetailsRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_invoice, "field 'mllOrderInvoice' and method 'limitClick'");
    target.mllOrderInvoice = Utils.castView(view, R.id.ll_order_invoice, "field 'mllOrderInvoice'", LinearLayout.class);
    view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // back, order_place_order, order_agreement and order_consignee_top_rl get only a listener,
    // with no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_place_order, "method 'limitClick'");
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_agreement, "method 'limitClick'");
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_consignee_top_rl, "method 'limitClick'");
    view2131755577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInformActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitle = null;
    target.mIvOpen = null;
    target.mIvAgreement = null;
    target.mIvOpenContent = null;
    target.mTvNumber = null;
    target.mAddressLayout = null;
    target.orderDetailsImgs = null;
    target.orderDetailsMoney = null;
    target.orderSupportMoney = null;
    target.orderTotal = null;
    target.orderDetailsName = null;
    target.freeFreight = null;
    target.orderDistribution = null;
    target.mInvoiveName = null;
    target.orderDetailsRl = null;
    target.mllOrderInvoice = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captured the
    // target.
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755577.setOnClickListener(null);
    view2131755577 = null;
  }
}
