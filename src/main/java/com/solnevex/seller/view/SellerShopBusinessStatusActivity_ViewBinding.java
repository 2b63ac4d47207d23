/*
 * Connects the activity's annotated fields and click method to its layout. Construction looks up
 * each view by id, casts it to the field's type and assigns it into the activity, and gives nine
 * views debouncing listeners that all forward to limitClick. The views carrying listeners are also
 * kept in private fields, so unbind can detach their listeners and drop every reference. Construct
 * it once the content view is set, and call unbind at most once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.SwitchView;
import com.solnevex.seller.R;

public class SellerShopBusinessStatusActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SellerShopBusinessStatusActivity target;

    @UiThread
    public SellerShopBusinessStatusActivity_ViewBinding(SellerShopBusinessStatusActivity target) {
        // The one-argument form searches the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShopBusinessStatusActivity_ViewBinding(SellerShopBusinessStatusActivity target, View source) {
        this.target = target;

        // Required lookups fail when the id is missing or the view is of another type; the
        // description string names the field or method in that failure.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        // The view is saved before its listener is attached so unbind can later remove that
        // listener; the same pattern repeats for each clickable view below.
        moreView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled. Every bound view routes to the same limitClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.startBusinessTxt = Utils.findRequiredViewAsType(source, R.id.start_business_txt, "field 'startBusinessTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_business, "field 'startBusiness' and method 'limitClick'");
        target.startBusiness = Utils.castView(view, R.id.start_business, "field 'startBusiness'", SwitchView.class);
        startBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.automatic_receipt, "field 'automaticReceipt' and method 'limitClick'");
        target.automaticReceipt = Utils.castView(view, R.id.automatic_receipt, "field 'automaticReceipt'", SwitchView.class);
        automaticReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        target.startPriceTxt = Utils.findRequiredViewAsType(source, R.id.start_price_txt, "field 'startPriceTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_price_rl, "field 'startPriceRl' and method 'limitClick'");
        target.startPriceRl = Utils.castView(view, R.id.start_price_rl, "field 'startPriceRl'", LinearLayout.class);
        startPriceRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        target.distributionFeeTxt = Utils.findRequiredViewAsType(source, R.id.distribution_fee_txt, "field 'distributionFeeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribution_fee_rl, "field 'distributionFeeRl' and method 'limitClick'");
        target.distributionFeeRl = Utils.castView(view, R.id.distribution_fee_rl, "field 'distributionFeeRl'", LinearLayout.class);
        distributionFeeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        target.distributionRadiusTxt = Utils.findRequiredViewAsType(source, R.id.distribution_radius_txt, "field 'distributionRadiusTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribution_radius_rl, "field 'distributionRadiusRl' and method 'limitClick'");
        target.distributionRadiusRl = Utils.castView(view, R.id.distribution_radius_rl, "field 'distributionRadiusRl'", LinearLayout.class);
        distributionRadiusRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        // back, add and supplier_ll have no field in the activity, only the click binding, so only
        // the view carrying the listener is kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'limitClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.supplier_ll, "method 'limitClick'");
        supplierLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerShopBusinessStatusActivity target = this.target;
        // A second call finds target null and throws; the target is cleared before anything else,
        // so the binding counts as released from this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected while the activity object
        // lives on; code that uses them after unbind sees null.
        target.title = null;
        target.more = null;
        target.swipeTarget = null;
        target.startBusinessTxt = null;
        target.startBusiness = null;
        target.automaticReceipt = null;
        target.startPriceTxt = null;
        target.startPriceRl = null;
        target.distributionFeeTxt = null;
        target.distributionFeeRl = null;
        target.distributionRadiusTxt = null;
        target.distributionRadiusRl = null;

        // Each listener is removed before its view reference is dropped, since every listener
        // refers to the target activity.
        moreView.setOnClickListener(null);
        moreView = null;
        startBusinessView.setOnClickListener(null);
        startBusinessView = null;
        automaticReceiptView.setOnClickListener(null);
        automaticReceiptView = null;
        startPriceRlView.setOnClickListener(null);
        startPriceRlView = null;
        distributionFeeRlView.setOnClickListener(null);
        distributionFeeRlView = null;
        distributionRadiusRlView.setOnClickListener(null);
        distributionRadiusRlView = null;
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
        supplierLlView.setOnClickListener(null);
        supplierLlView = null;

    }
    /**
     * Views carrying listeners, held only so unbind can reach them.
     */
    private View moreView;
    private View startBusinessView;
    private View automaticReceiptView;
    private View startPriceRlView;
    private View distributionFeeRlView;
    private View distributionRadiusRlView;
    private View backView;
    private View addView;
    private View supplierLlView;

}
