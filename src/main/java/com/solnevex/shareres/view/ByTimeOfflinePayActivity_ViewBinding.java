/*
 * Connects the offline-pay activity's fields to views in a layout and sends taps on five views to
 * its limitClick handler, following the ButterKnife Unbinder contract. The constructor looks up
 * each view by id in the source view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps the view in a private field, so unbind can detach the
 * listener later. unbind is meant to run once, after binding: it clears the target's view fields
 * and the kept listeners, and a second call fails.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.R;

public class ByTimeOfflinePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private ByTimeOfflinePayActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them; the
     * cancel_order view is also handed to the activity as cancelOrder.
     */
    private View cancelOrderView;
    private View backView;
    private View orderTotalView;
    private View callIvView;
    private View showCodeView;

    @UiThread
    public ByTimeOfflinePayActivity_ViewBinding(ByTimeOfflinePayActivity target) {
        // Uses the activity's decor view as the search root, so every id must already be somewhere
        // in the window's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ByTimeOfflinePayActivity_ViewBinding(final ByTimeOfflinePayActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the field from the quoted
        // text, if the id is absent from source or the view is not of the given class. Binding
        // stops at the first failure, and fields assigned before it stay set.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mExpandGear = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mExpandGear'", CustomExpandableListView.class);
        target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.order_create_date_time, "field 'orderIdTxt'", TextView.class);
        target.orderCreateDate = Utils.findRequiredViewAsType(source, R.id.order_pay_date_time, "field 'orderCreateDate'", TextView.class);
        target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
        target.createPayTime = Utils.findRequiredViewAsType(source, R.id.create_pay_time, "field 'createPayTime'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", RelativeLayout.class);
        target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
        target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
        target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
        target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
        target.amountPayableName = Utils.findRequiredViewAsType(source, R.id.amount_payable_name, "field 'amountPayableName'", TextView.class);
        target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
        target.bottomShowCode = Utils.findRequiredViewAsType(source, R.id.bottom_show_code, "field 'bottomShowCode'", LinearLayout.class);
        // cancel_order is both a field and a click target, so the view is found once, then cast
        // for the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'limitClick'");
        target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
        cancelOrderView = view;
        // The debouncing listener ignores taps that arrive before a reset posted after the
        // previous tap. It then forwards the tapped view to limitClick, which tells the targets
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.bottomShowQr = Utils.findRequiredViewAsType(source, R.id.bottom_show_qr, "field 'bottomShowQr'", LinearLayout.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'mLlContain'", LinearLayout.class);
        // These four ids are bound only for their clicks, so the description text names the
        // method, and a missing id reports the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_total, "method 'limitClick'");
        orderTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
        callIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_code, "method 'limitClick'");
        showCodeView = view;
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
        ByTimeOfflinePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind hits the check above instead of
        // nulling the fields again.
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout, and any later use
        // of them fails with a NullPointerException.
        target.mTitle = null;
        target.mExpandGear = null;
        target.orderIdTxt = null;
        target.orderCreateDate = null;
        target.amountPayable = null;
        target.createPayTime = null;
        target.tip = null;
        target.mBottom = null;
        target.orderConsignee = null;
        target.orderConsigneePhone = null;
        target.shareResName = null;
        target.shareAddress = null;
        target.amountPayableName = null;
        target.bottomShowShop = null;
        target.bottomShowCode = null;
        target.cancelOrder = null;
        target.bottomShowQr = null;
        target.mTvCompany = null;
        target.mTvPayMethod = null;
        target.mTvReason = null;
        target.mLlContain = null;

        // Listeners are detached before the references are dropped, so a view that outlives the
        // binding can no longer call limitClick on the activity.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
        orderTotalView.setOnClickListener(null);
        orderTotalView = null;
        callIvView.setOnClickListener(null);
        callIvView = null;
        showCodeView.setOnClickListener(null);
        showCodeView = null;
    }
}
