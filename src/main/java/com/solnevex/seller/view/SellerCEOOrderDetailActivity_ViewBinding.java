/*
 * Binds the views of the order-detail screen into the fields of a SellerCEOOrderDetailActivity and
 * sends clicks from six views to that activity's limitClick. The two-argument constructor looks up
 * each view under the given root, casts it to the field's type and stores it on the activity. The
 * one-argument constructor uses the activity window's decor view as that root. Each clickable view
 * is also kept in its own field here so unbind can detach its listener. unbind nulls every bound
 * field on the activity, clears those listeners, and refuses a second call.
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

public class SellerCEOOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private SellerCEOOrderDetailActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; they are set once each in
     * the constructor, in the order back, ll_order_more, tv_white, tv_blue, tv_orange,
     * ll_order_state.
     */
    private View view2131755239;
    private View view2131755699;
    private View view2131755692;
    private View view2131755693;
    private View view2131755694;
    private View view2131755689;

    @UiThread
    public SellerCEOOrderDetailActivity_ViewBinding(SellerCEOOrderDetailActivity target) {
        // Uses the decor view as the search root, so every id below must already be somewhere in
        // the activity's window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOOrderDetailActivity_ViewBinding(final SellerCEOOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the field and method names in the
        // message, so a layout without back fails here rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        // Stored before the listener is attached so unbind can reach this view; the same lookup,
        // cast, store and listen sequence repeats for the other clickable views.
        view2131755239 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share limitClick, and the activity tells them apart by
                // the view passed in.
                target.limitClick(p0);
            }
        });
        // Views without click handling are looked up and cast in one step; if the layout holds a
        // different type under this id, findRequiredViewAsType throws and names the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mTvOrderTip'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'", TextView.class);
        target.mTvNumOfDiners = Utils.findRequiredViewAsType(source, R.id.tv_num_of_diners, "field 'mTvNumOfDiners'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
        target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_more, "field 'mLlOrderMore' and method 'limitClick'");
        target.mLlOrderMore = Utils.castView(view, R.id.ll_order_more, "field 'mLlOrderMore'", LinearLayout.class);
        view2131755699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
        target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
        target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'mPaymentTime'", TextView.class);
        target.mllCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'mllCustomer'", LinearLayout.class);
        target.mCustomerOrder = Utils.findRequiredViewAsType(source, R.id.customer_order, "field 'mCustomerOrder'", TextView.class);
        target.mPaymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'mPaymentType'", TextView.class);
        target.receiptTime = Utils.findRequiredViewAsType(source, R.id.receipt_time, "field 'receiptTime'", TextView.class);
        target.receiptLin = Utils.findRequiredViewAsType(source, R.id.receipt_lin, "field 'receiptLin'", LinearLayout.class);
        target.completionTime = Utils.findRequiredViewAsType(source, R.id.completion_time, "field 'completionTime'", TextView.class);
        target.completionLin = Utils.findRequiredViewAsType(source, R.id.completion_lin, "field 'completionLin'", LinearLayout.class);
        target.mCancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'mCancelTime'", TextView.class);
        target.cancelLin = Utils.findRequiredViewAsType(source, R.id.cancel_lin, "field 'cancelLin'", LinearLayout.class);
        target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
        target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
        // The three text actions tv_white, tv_blue and tv_orange are each bound both as a field
        // and as a click source.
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
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.mLLCeoFullCut = Utils.findRequiredViewAsType(source, R.id.ll_ceo_full_cut, "field 'mLLCeoFullCut'", LinearLayout.class);
        target.mLLPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'mLLPaymentTime'", LinearLayout.class);
        // ll_order_state is only a click source: no field on the activity receives it, so it is
        // reachable later only through the saved view.
        view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'limitClick'");
        view2131755689 = view;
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
        // Copies target into a local so the field can be cleared first while the individual views
        // are still released through the local.
        SellerCEOOrderDetailActivity target = this.target;
        // A second call finds target null and throws IllegalStateException instead of touching
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the release work below, which marks this binding as spent.
        this.target = null;

        // Nulls every field the constructor assigned, dropping the activity's references into the
        // view tree.
        target.mBack = null;
        target.mTitle = null;
        target.mTvOrderTip = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAppointmentTime = null;
        target.mTvNumOfDiners = null;
        target.mTvRemark = null;
        target.mUserName = null;
        target.mIvOrderState = null;
        target.mTvOrderState = null;
        target.mRvFood = null;
        target.mLlOrderMore = null;
        target.mFullCut = null;
        target.mSubtotal = null;
        target.mOrderNum = null;
        target.mOrderTime = null;
        target.mPaymentTime = null;
        target.mllCustomer = null;
        target.mCustomerOrder = null;
        target.mPaymentType = null;
        target.receiptTime = null;
        target.receiptLin = null;
        target.completionTime = null;
        target.completionLin = null;
        target.mCancelTime = null;
        target.cancelLin = null;
        target.mOrderState = null;
        target.mOrderType = null;
        target.mTvWhite = null;
        target.mTvBlue = null;
        target.mTvOrange = null;
        target.orderLeft = null;
        target.orderRight = null;
        target.bottomShow = null;
        target.scrollView = null;
        target.mLLCeoFullCut = null;
        target.mLLPaymentTime = null;

        // Listeners are removed through the saved views rather than the activity fields: those
        // fields are already null here, and ll_order_state has no field at all.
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
        view2131755689.setOnClickListener(null);
        view2131755689 = null;
    }
}
