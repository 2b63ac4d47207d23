/*
 * Binds the views of an order-detail screen into fields of its activity and routes clicks on six
 * views to the activity's single limitClick handler. The constructor resolves every id under a
 * root view, typing most views as TextView, LinearLayout or ImageView, and a few as
 * NestedScrollView, RecyclerView or OrderStatusView. For each clickable view it stores a private
 * copy and attaches a debouncing listener that forwards the clicked view. unbind, callable once,
 * nulls the activity's fields and removes those six listeners. A second unbind throws.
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
import com.solnevex.seller.widget.OrderStatusView;

public class SellerParkOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind. Setting it to null is how unbind records
     * that it has already run.
     */
    private SellerParkOrderDetailActivity target;

    /**
     * These view fields are the clickable views kept only for unbind, which clears each one's
     * listener. Any click target added to the constructor must be added here and released in
     * unbind too.
     */
    private View view2131755239;
    private View view2131755689;
    private View view2131755699;
    private View view2131755694;
    private View view2131755693;
    private View view2131755692;

    @UiThread
    public SellerParkOrderDetailActivity_ViewBinding(SellerParkOrderDetailActivity target) {
        // Searches the activity's decor view, so every id below must be present in the content
        // already set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerParkOrderDetailActivity_ViewBinding(final SellerParkOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // back is both the mBack field and a click target. findRequiredView throws an
        // IllegalStateException with this description when the id is missing, and castView throws
        // one when the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755239 = view;
        // All six click targets forward to the same target.limitClick with the clicked view, so
        // that method must branch on the view. Repeated clicks that arrive before the debounce
        // re-enables clicking are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
        target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
        // mRvFood is bound as a RecyclerView, and the activity must supply its adapter and layout
        // manager itself because nothing here configures it.
        target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
        // ll_order_more is the second view bound as both a field and a click target, and it
        // follows the same find, cast, store and listen sequence as back.
        view = Utils.findRequiredView(source, R.id.ll_order_more, "field 'mLlOrderMore' and method 'limitClick'");
        target.mLlOrderMore = Utils.castView(view, R.id.ll_order_more, "field 'mLlOrderMore'", LinearLayout.class);
        view2131755699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.timesToorder = Utils.findRequiredViewAsType(source, R.id.times_toorder, "field 'timesToorder'", TextView.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
        target.numberImg = Utils.findRequiredViewAsType(source, R.id.number_img, "field 'numberImg'", ImageView.class);
        target.distributionFee = Utils.findRequiredViewAsType(source, R.id.distribution_fee, "field 'distributionFee'", TextView.class);
        target.packingFee = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'packingFee'", TextView.class);
        target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
        target.distributionFeeLin = Utils.findRequiredViewAsType(source, R.id.distribution_fee_lin, "field 'distributionFeeLin'", LinearLayout.class);
        target.packingFeeLin = Utils.findRequiredViewAsType(source, R.id.packing_fee_lin, "field 'packingFeeLin'", LinearLayout.class);
        target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'mOrderRemark'", TextView.class);
        target.orderRemarkLin = Utils.findRequiredViewAsType(source, R.id.order_remark_lin, "field 'orderRemarkLin'", LinearLayout.class);
        target.fullCutLin = Utils.findRequiredViewAsType(source, R.id.full_cut_lin, "field 'fullCutLin'", LinearLayout.class);
        target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
        // tv_white, tv_blue and tv_orange are three TextViews bound as both fields and click
        // targets, and all three reach limitClick. They are told apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_white, "field 'mTvWhite' and method 'limitClick'");
        target.mTvWhite = Utils.castView(view, R.id.tv_white, "field 'mTvWhite'", TextView.class);
        view2131755692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'limitClick'");
        target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
        view2131755693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orange, "field 'mTvOrange' and method 'limitClick'");
        target.mTvOrange = Utils.castView(view, R.id.tv_orange, "field 'mTvOrange'", TextView.class);
        view2131755694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
        target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
        target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
        target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
        target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
        target.orderConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.order_consignee_address, "field 'orderConsigneeAddress'", TextView.class);
        // mOrderStateView must be an OrderStatusView in the layout, or the typed lookup throws at
        // bind time.
        target.mOrderStateView = Utils.findRequiredViewAsType(source, R.id.order_state_view, "field 'mOrderStateView'", OrderStatusView.class);
        target.distributionLin = Utils.findRequiredViewAsType(source, R.id.distribution_lin, "field 'distributionLin'", LinearLayout.class);
        target.distributionUserName = Utils.findRequiredViewAsType(source, R.id.distribution_user_name, "field 'distributionUserName'", TextView.class);
        target.distributionUserPhone = Utils.findRequiredViewAsType(source, R.id.distribution_user_phone, "field 'distributionUserPhone'", TextView.class);
        // ll_order_state is a click target without an activity field, so the private field below
        // is its only reference here.
        view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'limitClick'");
        view2131755689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor on the UI thread. It clears all thirty-five activity fields and then
     * detaches the six click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        SellerParkOrderDetailActivity target = this.target;
        // This guard makes a second unbind fail loudly instead of calling setOnClickListener on
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so that even a partially completed unbind counts as done.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.scrollView = null;
        target.mTvOrderTip = null;
        target.mIvOrderState = null;
        target.mTvOrderState = null;
        target.mRvFood = null;
        target.mLlOrderMore = null;
        target.img = null;
        target.name = null;
        target.timesToorder = null;
        target.remarks = null;
        target.numberImg = null;
        target.distributionFee = null;
        target.packingFee = null;
        target.mFullCut = null;
        target.distributionFeeLin = null;
        target.packingFeeLin = null;
        target.mOrderRemark = null;
        target.orderRemarkLin = null;
        target.fullCutLin = null;
        target.mSubtotal = null;
        target.mTvWhite = null;
        target.mTvBlue = null;
        target.mTvOrange = null;
        target.orderLeft = null;
        target.orderRight = null;
        target.bottomShow = null;
        target.orderConsignee = null;
        target.orderConsigneePhone = null;
        target.orderConsigneeAddress = null;
        target.mOrderStateView = null;
        target.distributionLin = null;
        target.distributionUserName = null;
        target.distributionUserPhone = null;

        // Each listener holds the final target captured in the constructor. Clearing the listeners
        // lets the activity be collected even if one of these views outlives it.
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755699.setOnClickListener(null);
        view2131755699 = null;
        view2131755692.setOnClickListener(null);
        view2131755692 = null;
        view2131755693.setOnClickListener(null);
        view2131755693 = null;
        view2131755694.setOnClickListener(null);
        view2131755694 = null;
        // ll_order_state is released last, although the order does not matter because each view is
        // detached on its own.
        view2131755689.setOnClickListener(null);
        view2131755689 = null;
    }
}
