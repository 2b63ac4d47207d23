/*
 * Binds the views of OrderAllActivity's order detail screen and stores each in the activity's
 * fields after checking its declared type. These cover the consignee, product, amounts, order
 * times, freight and delivery, the bottom bar, logistics, state, payment and invoice. Four views
 * also get debouncing click listeners that call limitClick: back, order_details_open,
 * select_logistics and order_details_rl. The first three of these are also stored as fields; the
 * last is not. unbind sets every field to null, detaches all four listeners and can succeed only
 * once.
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

public class OrderAllActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a finished binding.
   */
  private OrderAllActivity target;

  /**
   * These four view fields hold the clickable views so unbind can remove their listeners. Each is
   * assigned in the constructor just before its listener is set.
   */
  private View view2131755279;

  private View view2131755686;

  private View view2131755249;

  private View view2131755680;

  @UiThread
  public OrderAllActivity_ViewBinding(OrderAllActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAllActivity_ViewBinding(final OrderAllActivity target, View source) {
    // target is stored first, because unbind relies on it to tell whether the binding is still
    // live.
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. findRequiredView fetches the
    // view, and castView checks that it is a LinearLayout before storing it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755279 = view;
    // All four listeners call the same limitClick and pass the clicked view along. Debouncing
    // drops a click that follows the previous one before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Plain field lookup: each one throws with the quoted field name if the id is absent or the
    // view is not of the declared type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.orderConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.order_consignee_address, "field 'orderConsigneeAddress'", TextView.class);
    target.orderDetailsImgs = Utils.findRequiredViewAsType(source, R.id.order_details_imgs, "field 'orderDetailsImgs'", ImageView.class);
    target.orderDetailsName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'orderDetailsName'", TextView.class);
    target.orderDetailsId = Utils.findRequiredViewAsType(source, R.id.order_details_id, "field 'orderDetailsId'", TextView.class);
    target.orderDetailsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_money, "field 'orderDetailsMoney'", TextView.class);
    // Same pattern as back: order_details_open is stored as an ImageView and also wired to
    // limitClick.
    view = Utils.findRequiredView(source, R.id.order_details_open, "field 'orderDetailsOpen' and method 'limitClick'");
    target.orderDetailsOpen = Utils.castView(view, R.id.order_details_open, "field 'orderDetailsOpen'", ImageView.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.orderDetailsOpenContent = Utils.findRequiredViewAsType(source, R.id.order_details_open_content, "field 'orderDetailsOpenContent'", TextView.class);
    target.orderItemNumber = Utils.findRequiredViewAsType(source, R.id.order_item_number, "field 'orderItemNumber'", TextView.class);
    target.orderSupportMoney = Utils.findRequiredViewAsType(source, R.id.order_support_money, "field 'orderSupportMoney'", TextView.class);
    target.orderCreateDateTime = Utils.findRequiredViewAsType(source, R.id.order_create_date_time, "field 'orderCreateDateTime'", TextView.class);
    target.orderPayDateTime = Utils.findRequiredViewAsType(source, R.id.order_pay_date_time, "field 'orderPayDateTime'", TextView.class);
    target.orderDeliverDateTime = Utils.findRequiredViewAsType(source, R.id.order_deliver_date_time, "field 'orderDeliverDateTime'", TextView.class);
    target.orderCommentDateTime = Utils.findRequiredViewAsType(source, R.id.order_comment_date_time, "field 'orderCommentDateTime'", TextView.class);
    target.freeFreight = Utils.findRequiredViewAsType(source, R.id.freefreight, "field 'freeFreight'", TextView.class);
    target.orderDistribution = Utils.findRequiredViewAsType(source, R.id.order_distribution, "field 'orderDistribution'", TextView.class);
    target.bottomGr = Utils.findRequiredViewAsType(source, R.id.bottom_gr, "field 'bottomGr'", LinearLayout.class);
    target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
    target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
    target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
    // select_logistics must be a RelativeLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.select_logistics, "field 'selectLogistics' and method 'limitClick'");
    target.selectLogistics = Utils.castView(view, R.id.select_logistics, "field 'selectLogistics'", RelativeLayout.class);
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.order_logisticsInfo = Utils.findRequiredViewAsType(source, R.id.order_logistics_info, "field 'order_logisticsInfo'", TextView.class);
    target.orderLogisticsCreatetiem = Utils.findRequiredViewAsType(source, R.id.order_logistics_createtiem, "field 'orderLogisticsCreatetiem'", TextView.class);
    target.orderNotMsgTrack = Utils.findRequiredViewAsType(source, R.id.order_not_msg_track, "field 'orderNotMsgTrack'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Most field names follow their ids, with some exceptions. For example, order_cancel_time is
    // stored in mTvCancel, and tv_time, below, is stored in mTvShutDown.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel_time, "field 'mTvCancel'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvOrderEnd = Utils.findRequiredViewAsType(source, R.id.order_end, "field 'mTvOrderEnd'", TextView.class);
    target.mTvOrderInvoice = Utils.findRequiredViewAsType(source, R.id.order_details_invoice, "field 'mTvOrderInvoice'", TextView.class);
    target.mTvTransactionNum = Utils.findRequiredViewAsType(source, R.id.transaction_order_number, "field 'mTvTransactionNum'", TextView.class);
    target.mTvShutDown = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvShutDown'", TextView.class);
    // order_details_rl is wired for clicks only, and no field on the activity keeps it.
    view = Utils.findRequiredView(source, R.id.order_details_rl, "method 'limitClick'");
    view2131755680 = view;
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
    OrderAllActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared. So if a later step fails, this binding
    // is still detached from the activity.
    this.target = null;

    // Clears the activity's references to the views of this layout while the activity object
    // itself stays alive.
    target.back = null;
    target.title = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.orderConsigneeAddress = null;
    target.orderDetailsImgs = null;
    target.orderDetailsName = null;
    target.orderDetailsId = null;
    target.orderDetailsMoney = null;
    target.orderDetailsOpen = null;
    target.orderDetailsOpenContent = null;
    target.orderItemNumber = null;
    target.orderSupportMoney = null;
    target.orderCreateDateTime = null;
    target.orderPayDateTime = null;
    target.orderDeliverDateTime = null;
    target.orderCommentDateTime = null;
    target.freeFreight = null;
    target.orderDistribution = null;
    target.bottomGr = null;
    target.bottomShow = null;
    target.orderLeft = null;
    target.orderRight = null;
    target.selectLogistics = null;
    target.order_logisticsInfo = null;
    target.orderLogisticsCreatetiem = null;
    target.orderNotMsgTrack = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mTvCancel = null;
    target.mTvPayType = null;
    target.mTvOrderEnd = null;
    target.mTvOrderInvoice = null;
    target.mTvTransactionNum = null;
    target.mTvShutDown = null;

    // Detaching each listener removes the anonymous listener's captured reference to the activity.
    // The view field is then cleared so a repeated detach cannot happen.
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
  }
}
