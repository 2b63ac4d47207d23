/*
 * Binds ByDayOrderActivity's view fields to views found under a root view and sends clicks on
 * eight views to the activity's limitClick. The constructor looks up each required view by id and
 * checks it against the field's type. It keeps each clickable view in a private field so that
 * unbind can later detach its listener. unbind clears the activity's view references and every
 * stored listener, and it works only once: a second call throws. Both steps are marked to run on
 * the UI thread.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.shareres.R;

public class ByDayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private ByDayOrderActivity target;

    /**
     * Each of these fields keeps one clickable view so its listener can be removed in unbind; the
     * eighth such field is declared after the constructor.
     */
    private View view2131755293;
    private View view2131755296;
    private View view2131755257;
    private View view2131755314;
    private View view2131755259;
    private View view2131755244;
    private View view2131755224;

    @UiThread
    public ByDayOrderActivity_ViewBinding(ByDayOrderActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window;
        // the content view must already be set, because the findRequired lookups throw when an id
        // is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ByDayOrderActivity_ViewBinding(final ByDayOrderActivity target, View source) {
        this.target = target;
        // The quoted description is used only in the exception message when the lookup or the type
        // check fails.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mOrderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'mOrderConsignee'", TextView.class);
        target.mOrderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'mOrderConsigneePhone'", TextView.class);
        View view;
        // A view that is both a field and a click target is first found untyped and then cast, so
        // one instance serves the field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.confirm_number_reduce, "field 'mConfirmNumberReduce' and method 'limitClick'");
        target.mConfirmNumberReduce = Utils.castView(view, R.id.confirm_number_reduce, "field 'mConfirmNumberReduce'", ImageView.class);
        view2131755293 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mConfirmNumber = Utils.findRequiredViewAsType(source, R.id.confirm_number, "field 'mConfirmNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_number_add, "field 'mConfirmNumberAdd' and method 'limitClick'");
        target.mConfirmNumberAdd = Utils.castView(view, R.id.confirm_number_add, "field 'mConfirmNumberAdd'", ImageView.class);
        view2131755296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mOrderTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_place, "field 'mConfirmPlace' and method 'limitClick'");
        target.mConfirmPlace = Utils.castView(view, R.id.confirm_place, "field 'mConfirmPlace'", TextView.class);
        view2131755257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mConfirmPlaceRel = Utils.findRequiredViewAsType(source, R.id.confirm_place_rel, "field 'mConfirmPlaceRel'", RelativeLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mTvPrice'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTvTip'", TextView.class);
        target.mTvMaxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'mTvMaxNum'", TextView.class);
        target.mTvAmountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'mTvAmountPayable'", TextView.class);
        target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
        target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
        target.showOrderDetailImg = Utils.findRequiredViewAsType(source, R.id.show_order_detail_img, "field 'showOrderDetailImg'", ImageView.class);
        // These five views have no field on the activity; only their listener is wired, and each
        // view is kept just so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_place_order, "method 'limitClick'");
        view2131755259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'limitClick'");
        view2131755244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
        view2131755224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_order_detail_rel, "method 'limitClick'");
        view2131755298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    /**
     * Holds the clickable detail row so unbind can detach its listener like the others.
     */
    private View view2131755298;

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled before any clearing, so a repeated unbind hits the null
        // check and throws instead of clearing twice.
        ByDayOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any use of these activity fields sees null.
        target.mTvDate = null;
        target.mTitle = null;
        target.mOrderConsignee = null;
        target.mOrderConsigneePhone = null;
        target.mConfirmNumberReduce = null;
        target.mConfirmNumber = null;
        target.mConfirmNumberAdd = null;
        target.mOrderTotal = null;
        target.mConfirmPlace = null;
        target.mConfirmPlaceRel = null;
        target.mTvPrice = null;
        target.mTvTip = null;
        target.mTvMaxNum = null;
        target.mTvAmountPayable = null;
        target.shareResName = null;
        target.shareAddress = null;
        target.showOrderDetailImg = null;

        // Removing each listener drops the anonymous listener, which holds the activity, from the
        // view.
        view2131755293.setOnClickListener(null);
        view2131755293 = null;
        view2131755296.setOnClickListener(null);
        view2131755296 = null;
        view2131755257.setOnClickListener(null);
        view2131755257 = null;
        view2131755314.setOnClickListener(null);
        view2131755314 = null;
        view2131755259.setOnClickListener(null);
        view2131755259 = null;
        view2131755244.setOnClickListener(null);
        view2131755244 = null;
        view2131755224.setOnClickListener(null);
        view2131755224 = null;
        view2131755298.setOnClickListener(null);
        view2131755298 = null;
    }
}
